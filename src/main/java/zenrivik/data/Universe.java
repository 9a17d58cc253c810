package zenrivik.data;

/* The players the client knows of, one per slot. */

public class Universe
{
    public static Player me;

    /**
     * One player per slot; the slot index is the player's number, and every slot starts free.
     */
    public Player[] players = new Player[32];

    public Universe() {
	for (int i = 0; i < players.length; i++)
	    players[i] = new Player(i);
    }
}
