/*
 * Keeps four sound sets, fed, rom, kli and ori, at set indexes 0 to 3, each with the same nineteen
 * WAV file names. When the class loads, it reads every file into clipBytes and stores its format
 * in formats. Unlike ClipPlayer, it opens no lines up front: each play call maps a team number to
 * a set, opens a fresh Clip on the stored bytes and plays it to the end. A listener then closes
 * that line on STOP. Resources are looked up relative to ClipPlayer's class, which is in this same
 * package.
 */
package zenrivik.sound;

import java.net.URL;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.LineUnavailableException;

public class ClipPlayer2 {

    public static int FIRE_TORP = 0;
    public static int PHASER = 1;
    public static int FIRE_PLASMA = 2;
    public static int EXPLOSION = 3;
    public static int CLOAK = 4;
    public static int UNCLOAK = 5;
    public static int SHIELD_DOWN = 6;
    public static int SHIELD_UP = 7;
    public static int TORP_HIT = 8;
    public static int WARNING = 9;
    public static int ENTER_SHIP = 10;
    public static int SELF_DESTRUCT = 11;
    public static int PLASMA_HIT = 12;
    public static int MESSAGE = 13;
    public static int OTHER_FIRE_TORP = 14;
    public static int OTHER_PHASER = 15;
    public static int OTHER_FIRE_PLASMA = 16;
    public static int OTHER_EXPLOSION = 17;
    public static int INTRO = 18;

  public static boolean all_sounds_on = true;
  public static boolean sounds_on[] = new boolean [INTRO+1];

  public static URL[][] files = new URL[4][INTRO+1];

  public static byte[][][] clipBytes;
  public static AudioFormat[][] formats;

  static
  {
      for(int i=0;i<4;i++)
      {
          String team = "fed";
          // Set index i picks the folder prefix, and any i above 2 falls to default and gets ori.
          switch(i)
          {
              case 0:
                  team = "fed";
                  break;
              case 1:
                  team = "rom";
                  break;
              case 2:
                  team = "kli";
                  break;
              default:
                  team = "ori";
                  break;
          }

          // Each path is the team prefix plus Sounds/; for example, set 1 gives
          // romSounds/fire_torp.wav.
          files[i][FIRE_TORP] = ClipPlayer.class.getResource(team+"Sounds/fire_torp.wav");
          files[i][PHASER] = ClipPlayer.class.getResource(team+"Sounds/fire_phaser.wav");
          files[i][FIRE_PLASMA] = ClipPlayer.class.getResource(team+"Sounds/fire_plasma.wav");
          files[i][EXPLOSION] = ClipPlayer.class.getResource(team+"Sounds/explosion.wav");
          files[i][CLOAK] = ClipPlayer.class.getResource(team+"Sounds/cloak.wav");
          files[i][UNCLOAK] = ClipPlayer.class.getResource(team+"Sounds/uncloak.wav");
          files[i][SHIELD_DOWN] = ClipPlayer.class.getResource(team+"Sounds/shield_down.wav");
          files[i][SHIELD_UP] = ClipPlayer.class.getResource(team+"Sounds/shield_up.wav");
          files[i][TORP_HIT] = ClipPlayer.class.getResource(team+"Sounds/torp_hit.wav");
          files[i][WARNING] = ClipPlayer.class.getResource(team+"Sounds/warning.wav");
          files[i][ENTER_SHIP] = ClipPlayer.class.getResource(team+"Sounds/enter_ship.wav");
          files[i][SELF_DESTRUCT] = ClipPlayer.class.getResource(team+"Sounds/self_destruct.wav");
          files[i][PLASMA_HIT] = ClipPlayer.class.getResource(team+"Sounds/plasma_hit.wav");
          files[i][MESSAGE] = ClipPlayer.class.getResource(team+"Sounds/message.wav");
          files[i][OTHER_FIRE_TORP] = ClipPlayer.class.getResource(team+"Sounds/fire_torp_other.wav");
          files[i][OTHER_PHASER] = ClipPlayer.class.getResource(team+"Sounds/phaser_other.wav");
          files[i][OTHER_FIRE_PLASMA] = ClipPlayer.class.getResource(team+"Sounds/fire_plasma_other.wav");
          files[i][OTHER_EXPLOSION] = ClipPlayer.class.getResource(team+"Sounds/explosion_other.wav");
          files[i][INTRO] = ClipPlayer.class.getResource(team+"Sounds/intro.wav");
      }

      for(int i=sounds_on.length;--i>=0;)
          sounds_on[i] = true;

      // Only bytes and formats are cached here, and a failed read prints its stack trace and may
      // leave that entry null.
      clipBytes = new byte[4][INTRO+1][];
      formats = new AudioFormat[4][INTRO+1];
      for(int i=0;i<4;i++)
      {
          for(int j=0;j<INTRO+1;j++)
          {
              AudioInputStream sample = null;

              try
              {
                  sample = AudioSystem.getAudioInputStream(files[i][j]);
                  formats[i][j] = sample.getFormat();
                  // Sized as frame count times frame size to hold the whole stream.
                  clipBytes[i][j]=new byte[(int)sample.getFrameLength()*formats[i][j].getFrameSize()];
                  sample.read(clipBytes[i][j]);
                  sample.close();
              }
              catch(Exception e)
              {
                  e.printStackTrace();
              }
          }
      }
  }

  public static void play(int team,int sound)
  {
      // sound must lie in 0..INTRO because it indexes sounds_on directly; there is no -1 check
      // here.
      if ( ! all_sounds_on || ! sounds_on[sound])
        return;

      // map the team number to its sound set
      if(team==2) team=1;
      else if(team==3) team=2;
      else if(team==4) team=3;
      else team=0;

    Clip clip = null;
    // By here team is a set index: 2 gives 1, 3 gives 2, 4 gives 3, and any other value, including
    // 1, gives 0. This keeps formats[team] within its four sets.
    DataLine.Info info = new DataLine.Info(Clip.class, formats[team][sound]);
    try
    {
          // A new line per call lets sounds overlap, and if no line is available the sound is
          // skipped.
          clip = (Clip) AudioSystem.getLine(info);
          clip.open(formats[team][sound], clipBytes[team][sound], 0, clipBytes[team][sound].length);
    }
    catch(LineUnavailableException e)
    {
          return;
    }
    // the line is closed once the sound has played
    clip.addLineListener(new LineListener() {
        public void update(LineEvent e) {
            // STOP fires when playback ends, and closing the line there frees the line this call
            // opened.
            if (e.getType() == LineEvent.Type.STOP)
                e.getLine().close();
        }
    });
    // start followed by drain blocks the caller until this sound has played through.
    clip.start();
    clip.drain();
  }
}
