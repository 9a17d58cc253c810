/*
 * Lists every active player grouped by team, with the other teams first and the local player's
 * team last. oglRedraw is the live path: it fills the viewport black, prints the header that
 * matches the observer flag, draws one row per shown player and outlines the panel in white. In
 * the normal view no column list is passed to drawPlayerLine, while observer rows use obsList. The
 * Graphics-based render prints a message and ends the process instead of drawing.
 */
package zenrivik.visual;

import zenrivik.data.Player;
import zenrivik.data.Team;
import zenrivik.data.Universe;
import zenrivik.visual.ogl.MainCanvas;

import java.awt.Color;
import java.awt.Graphics;

public class SortedPlayerList extends StandardPlayerList
{
    static Player plr;

	// Obsolete, render(Graphics g) is not expected to be called anymore

    public void update (Graphics g) {
			render(g);
    }

    public void render (Graphics g) {
        System.out.println("I SHOULD NEVER BE HERE ANYMORE");
        System.exit(1);
	int team_player_slots[][] = new int[Team.TEAMS.length][32];
	int team_player_count[] = new int[Team.TEAMS.length];
	Graphics og = offscreen.getGraphics();
	og.setFont (fixed_font);
	int line_height = og.getFontMetrics().getHeight() - 3;
	int y = line_height+1;
	clearOffscreen (og);

	og.drawString (header, 5, y);

	/// find all players and sort into team_player_slots
	for (int p=0; p<data.players.length; p++) {
	    if (data.players[p].getStatus() != 0) {
		int team_no = data.players[p].team.no;
		team_player_slots[team_no][team_player_count[team_no]++] = p;
	    }
	}
	for (int t=0; t<Team.TEAMS.length; t++) {
	    if (t == Universe.me.team.no)
		continue;
	    for (int p=0; p<team_player_count[t]; p++) {
		y += line_height;
		drawPlayerLine (og,data.players[team_player_slots[t][p]], y);
	    }
	}

	/// now show "my" team
	int t = Universe.me.team.no;
	for (int p=0; p<team_player_count[t]; p++) {
	    y += line_height;
	    drawPlayerLine (og,data.players[team_player_slots[t][p]], y);
	}

	g.drawImage (offscreen,BORDER,BORDER,null);
    }


    public void oglRedraw() {
	// At most 32 active players fit per team, and the slot lists are rebuilt on each redraw, so
	// nothing carries over between frames.
	int team_player_slots[][] = new int[Team.TEAMS.length][32];
	int team_player_count[] = new int[Team.TEAMS.length];
	
	setViewport(); // playerlist panel viewport

	int line_height = 11;
	// The header is at viewport.height - 12 and each shown row moves 11 lower, so the first row
	// lands at viewport.height - 23.
	int y = 12;

    drawBlackPolygon(0.0,0.0,viewport.width,viewport.height);

    if (showObservers) {
        MainCanvas.texFont.glPrint(5,viewport.height - y, obsheader);
    } else {
        MainCanvas.texFont.glPrint(5,viewport.height - y, header);
    }

	//// find all players and sort into team_player_slots
	for (int p=0; p<data.players.length; p++) {
	    // Players with status 0 are left out of both views.
	    if (data.players[p].getStatus() != 0) {
		int team_no = data.players[p].team.no;
		team_player_slots[team_no][team_player_count[team_no]++] = p;
	    }
	}
	for (int t=0; t<Team.TEAMS.length; t++) {
	    // The local team is skipped here and drawn after this loop, which puts it at the bottom of
	    // the list.
	    if (t == Universe.me.team.no)
		continue;
	    for (int p=0; p<team_player_count[t]; p++) {
		plr = data.players[team_player_slots[t][p]];

            // Player 16 with status 1 shows only in the observer view; the same player with any
            // other status, or any player numbered 15 or lower, shows only in the normal view.
            if ((showObservers && ((plr.no > 15) && (plr.getStatus() == 1))) ||
                 (!showObservers && ((plr.no <= 15) || (plr.getStatus() != 1)))){
                 y += line_height;
                if (showObservers) {
                    drawPlayerLine(null,data.players[team_player_slots[t][p]],viewport.height - y, obsList);
                } else {
                    // Unlike the observer branch, this call passes no column list.
                    drawPlayerLine(null,data.players[team_player_slots[t][p]],viewport.height - y);
                }
            }
	    }
	}

	//// Now show "my" team
	int t = Universe.me.team.no;
	for (int p=0; p<team_player_count[t]; p++) {
		plr = data.players[team_player_slots[t][p]];

        if ((showObservers && ((plr.no > 15) && (plr.getStatus() == 1))) ||
             (!showObservers && ((plr.no <= 15) || (plr.getStatus() != 1)))){
            y += line_height;
            if (showObservers) {
               drawPlayerLine(null,data.players[team_player_slots[t][p]],viewport.height - y, obsList);
            } else {
               drawPlayerLine(null,data.players[team_player_slots[t][p]],viewport.height - y);
            }
        }
        
	}
	// render the border color
    drawRect(0.0,0.0,viewport.width,viewport.height,Color.white);
    }
}
