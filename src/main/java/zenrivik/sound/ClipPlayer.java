/*
 * Loads nineteen WAV sounds from the oriSounds resource folder beside this class when the class is
 * initialised. It reads each sound fully into memory and opens one Clip per sound. play rewinds
 * and starts the shared Clip for a sound index, and does nothing for -1 or when all_sounds_on or
 * that sound's sounds_on flag is false. The int fields are indexes into sounds_on, clips,
 * clipBytes, formats and files, which all hold INTRO+1 entries.
 */
package zenrivik.sound;

import java.net.URL;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;

public class ClipPlayer {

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

  public static Clip[] clips = new Clip[INTRO+1];
  public static byte[][] clipBytes;
  public static AudioFormat[] formats;
  public static URL[] files = new URL[INTRO+1];

  static
  {
      // This is the only sound set loaded here, and the team argument of play does not change it.
      String team = "ori";
      files[FIRE_TORP] = ClipPlayer.class.getResource(team+"Sounds/fire_torp.wav");
      files[PHASER] = ClipPlayer.class.getResource(team+"Sounds/fire_phaser.wav");
      files[FIRE_PLASMA] = ClipPlayer.class.getResource(team+"Sounds/fire_plasma.wav");
      files[EXPLOSION] = ClipPlayer.class.getResource(team+"Sounds/explosion.wav");
      files[CLOAK] = ClipPlayer.class.getResource(team+"Sounds/cloak.wav");
      files[UNCLOAK] = ClipPlayer.class.getResource(team+"Sounds/uncloak.wav");
      files[SHIELD_DOWN] = ClipPlayer.class.getResource(team+"Sounds/shield_down.wav");
      files[SHIELD_UP] = ClipPlayer.class.getResource(team+"Sounds/shield_up.wav");
      files[TORP_HIT] = ClipPlayer.class.getResource(team+"Sounds/torp_hit.wav");
      files[WARNING] = ClipPlayer.class.getResource(team+"Sounds/warning.wav");
      files[ENTER_SHIP] = ClipPlayer.class.getResource(team+"Sounds/enter_ship.wav");
      files[SELF_DESTRUCT] = ClipPlayer.class.getResource(team+"Sounds/self_destruct.wav");
      files[PLASMA_HIT] = ClipPlayer.class.getResource(team+"Sounds/plasma_hit.wav");
      files[MESSAGE] = ClipPlayer.class.getResource(team+"Sounds/message.wav");
      files[OTHER_FIRE_TORP] = ClipPlayer.class.getResource(team+"Sounds/fire_torp_other.wav");
      files[OTHER_PHASER] = ClipPlayer.class.getResource(team+"Sounds/phaser_other.wav");
      files[OTHER_FIRE_PLASMA] = ClipPlayer.class.getResource(team+"Sounds/fire_plasma_other.wav");
      files[OTHER_EXPLOSION] = ClipPlayer.class.getResource(team+"Sounds/explosion_other.wav");
      files[INTRO] = ClipPlayer.class.getResource(team+"Sounds/intro.wav");

      // Counts down from the last index so that every sound starts enabled.
      for(int i=sounds_on.length;--i>=0;)
          sounds_on[i] = true;

      clipBytes = new byte[INTRO+1][];
      formats = new AudioFormat[INTRO+1];
      for(int i=0;i<INTRO+1;i++)
      {
          AudioInputStream sample = null;

          try
          {
              // Any exception while reading is printed and may leave formats[i] or clipBytes[i]
              // null.
              sample = AudioSystem.getAudioInputStream(files[i]);
              formats[i] = sample.getFormat();
              // The byte count is frames times bytes per frame; for example, 22050 frames of
              // 16-bit mono at 2 bytes each gives 44100 bytes.
              clipBytes[i]=new byte[(int)sample.getFrameLength()*formats[i].getFrameSize()];
              sample.read(clipBytes[i]);
              sample.close();
          }
          catch(Exception e)
          {
              e.printStackTrace();
          }

          DataLine.Info info = new DataLine.Info(Clip.class, formats[i]);
          try
          {
              // Only LineUnavailableException is caught, and it leaves clips[i] null or unopened.
              clips[i] = (Clip) AudioSystem.getLine(info);
              clips[i].open(formats[i], clipBytes[i], 0, clipBytes[i].length);
          }
          catch(LineUnavailableException e)
          {
              e.printStackTrace();
          }
      }
  }

  public static void play(int team, int sound)
  {
      // -1 means no sound; as an index it would fall outside every array.
      if (sound == -1) return;

      if ( ! all_sounds_on || ! sounds_on[sound])
        return;

    // Rewinding first lets a clip that has already played start again from its beginning, because
    // each sound reuses the same Clip.
    clips[sound].setFramePosition(0);
    clips[sound].start();
    // drain blocks the caller until the clip has finished playing.
    clips[sound].drain();
  }

}
