/*
 * Draws the player list with OpenGL calls in oglRedraw, using the short column set for both the
 * header and the rows. Active players are grouped by team: the other teams are drawn first and the
 * local player's team last. The observer toggle decides which of those players appear. The AWT
 * paint path draws nothing, and oglInit builds the header that oglRedraw prints.
 */
package zenrivik.visual;

import gl4java.drawable.GLDrawable;

import zenrivik.data.Player;
import zenrivik.data.Team;
import zenrivik.data.Universe;
import zenrivik.visual.ogl.MainCanvas;

import java.awt.Color;
import java.awt.Graphics;
import java.net.URL;

public class PlayerList800x600 extends StandardPlayerList {

    public static final char shortList[] = "nTNKRd".toCharArray();

    static Player plr;

    /**
     * Sends AWT repaints straight to render, which skips the default clearing of the panel, so
     * nothing is drawn there.
     */
    public void update (Graphics g) {
		render(g);
    }

    public void render (Graphics g) {
        /* empty, drawing is done in oglRedraw() */
    }

    public void oglInit(GLDrawable d, URL u) {
        super.oglInit(d,u);
   		createHeader(shortList);
    }

    public void oglRedraw() {
	// Holds up to 32 player indices per team; a team with more active players would overflow its
	// row and throw.
	int team_player_slots[][] = new int[Team.TEAMS.length][32];
	int team_player_count[] = new int[Team.TEAMS.length];

	setViewport(); // playerlist panel viewport

	int line_height = 11;
	// y is measured down from the top edge, so the header sits at viewport.height - 12 and the
	// third row at viewport.height - 45.
	int y = 12;

    drawBlackPolygon(0.0,0.0,viewport.width,viewport.height);

    if (showObservers) {
        MainCanvas.texFont.glPrint(5,viewport.height - y, obsheader);
    } else {
        MainCanvas.texFont.glPrint(5,viewport.height - y, header);
    }

	//// find all players and sort into team_player_slots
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
		    plr = data.players[team_player_slots[t][p]];

            // The observer view keeps only players numbered above 15 with status 1, and the normal
            // view keeps every other active player, so each player shows in exactly one view;
            // player 20 with status 1 is observer-only, but with status 2 it is normal.
            if ((showObservers && ((plr.no > 15) && (plr.getStatus() == 1))) ||
                 (!showObservers && ((plr.no <= 15) || (plr.getStatus() != 1)))){
                 y += line_height;
                if (showObservers) {
                    drawPlayerLine(null,data.players[team_player_slots[t][p]],viewport.height - y, obsList);
                } else {
                    drawPlayerLine(null,data.players[team_player_slots[t][p]],viewport.height - y, shortList);
                }
            }
	    }
	}

	//// now show "my" team
	int t = Universe.me.team.no;
	for (int p=0; p<team_player_count[t]; p++) {
		plr = data.players[team_player_slots[t][p]];

        if ((showObservers && ((plr.no > 15) && (plr.getStatus() == 1))) ||
             (!showObservers && ((plr.no <= 15) || (plr.getStatus() != 1)))){
            y += line_height;
            if (showObservers) {
               drawPlayerLine(null,data.players[team_player_slots[t][p]],viewport.height - y, obsList);
            } else {
               drawPlayerLine(null,data.players[team_player_slots[t][p]],viewport.height - y, shortList);
            }
        }
        
	}
	// render border with color
    drawRect(0.0,0.0,viewport.width,viewport.height,Color.white);
    }
}
