package zenrivik.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;

import org.junit.Test;

/* Plays through the audio device's stand-in, ALSA's null device (stubs/asound.conf). The test
   resources' oriSounds/warning.wav, 800 frames of 16-bit stereo, takes the place of the main one. */
public class SoundTest {

  static int positionAfterPlaying(Clip clip) throws InterruptedException {
    for (int i = 0; i < 100 && clip.getFramePosition() < clip.getFrameLength(); i++) {
      Thread.sleep(50);
    }
    return clip.getFramePosition();
  }

  static Vector<Clip> openClips() {
    Vector<Clip> clips = new Vector<Clip>();
    for (Mixer.Info info : AudioSystem.getMixerInfo()) {
      for (Line line : AudioSystem.getMixer(info).getSourceLines()) {
        if (line instanceof Clip) {
          clips.add((Clip) line);
        }
      }
    }
    return clips;
  }

  @Test
  public void clipPlayerPlaysToTheEndUnlessMuted() throws Exception {
    Clip played = ClipPlayer.clips[ClipPlayer.PHASER];
    assertEquals(800, played.getFrameLength());
    ClipPlayer.play(4, ClipPlayer.PHASER);
    assertEquals(800, positionAfterPlaying(played));

    // the 16-bit stereo sound is loaded whole
    assertEquals(800, ClipPlayer.clips[ClipPlayer.WARNING].getFrameLength());

    ClipPlayer.play(4, -1);
    try {
      ClipPlayer.all_sounds_on = false;
      ClipPlayer.play(4, ClipPlayer.CLOAK);
      ClipPlayer.all_sounds_on = true;
      ClipPlayer.sounds_on[ClipPlayer.WARNING] = false;
      ClipPlayer.play(4, ClipPlayer.WARNING);
      Thread.sleep(300);
      assertEquals(0, ClipPlayer.clips[ClipPlayer.CLOAK].getFramePosition());
      assertEquals(0, ClipPlayer.clips[ClipPlayer.WARNING].getFramePosition());
    } finally {
      ClipPlayer.all_sounds_on = true;
      ClipPlayer.sounds_on[ClipPlayer.WARNING] = true;
    }
  }

  @Test
  public void clipPlayer2PlaysTheTeamsSetUnlessMuted() throws Exception {
    final int sound = ClipPlayer2.INTRO;
    byte[][] saved = new byte[4][];
    // a different length for each set shows which one was played
    for (int set = 0; set < 4; set++) {
      saved[set] = ClipPlayer2.clipBytes[set][sound];
      ClipPlayer2.clipBytes[set][sound] = new byte[100 * (set + 1)];
    }
    try {
      // the 16-bit stereo sound is loaded whole, 4 bytes a frame
      assertEquals(4 * 800, ClipPlayer2.clipBytes[3][ClipPlayer2.WARNING].length);

      final int[] teams = { 0, 1, 2, 3, 4 };
      int[] sets = { 0, 0, 1, 2, 3 };
      for (int i = 0; i < teams.length; i++) {
        int before = openClips().size();
        final int team = teams[i];
        // play waits for the clip to drain, so its line is looked at while play runs
        Thread player = new Thread() {
          public void run() {
            ClipPlayer2.play(team, sound);
          }
        };
        player.start();
        Vector<Clip> clips = openClips();
        while (clips.size() == before && player.isAlive()) {
          clips = openClips();
        }
        assertEquals(before + 1, clips.size());
        Clip clip = clips.lastElement();
        assertEquals("team " + team, 100 * (sets[i] + 1), clip.getFrameLength());
        assertEquals(clip.getFrameLength(), positionAfterPlaying(clip));
        // the line is closed once the sound has played
        player.join();
        for (int k = 0; k < 100 && openClips().size() > before; k++) {
          Thread.sleep(50);
        }
        assertEquals(before, openClips().size());
      }

      int before = openClips().size();
      ClipPlayer2.sounds_on[sound] = false;
      ClipPlayer2.play(1, sound);
      ClipPlayer2.sounds_on[sound] = true;
      ClipPlayer2.all_sounds_on = false;
      ClipPlayer2.play(1, sound);
      assertEquals(before, openClips().size());
    } finally {
      ClipPlayer2.sounds_on[sound] = true;
      ClipPlayer2.all_sounds_on = true;
      for (int set = 0; set < 4; set++) {
        ClipPlayer2.clipBytes[set][sound] = saved[set];
      }
    }
  }

  @Test
  public void soundListLoadsByIndexAndSkipsAMissingFile() throws Exception {
    SoundList list = new SoundList(ClipPlayer.class.getResource("fedSounds/"));
    list.startLoading(1, "intro.wav");
    list.startLoading(2, "message.wav");
    list.startLoading(3, "no_such_sound.wav");
    for (Thread thread : Thread.getAllStackTraces().keySet()) {
      if (thread instanceof SoundLoader) {
        thread.join(10000);
      }
    }
    assertNotNull(list.getClip(1));
    assertNotNull(list.getClip(2));
    assertTrue(list.getClip(1) != list.getClip(2));
    assertNull(list.getClip(3));
  }
}
