package zenrivik.data;

public class Player
{
    public int no;
    public Team team = Team.TEAMS[0];
    public String name = "";
    public String login = "";
    public String shipType = "";
    public String rankName = "";
    public double kills;
    public double damageInflicted;

    /**
     * 0 marks a free slot.
     */
    private int status = 0;

    public Player(int no) {
	this.no = no;
    }

    public int getStatus() {
	return status;
    }

    public void setStatus(int status) {
	this.status = status;
    }
}
