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

/* Plays through the audio device's stand-in, ALSA's null device (stubs/asound.conf). */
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
    int sound = ClipPlayer2.INTRO;
    byte[][] saved = new byte[4][];
    // a different length for each set shows which one was played
    for (int set = 0; set < 4; set++) {
      saved[set] = ClipPlayer2.clips[set][sound];
      ClipPlayer2.clips[set][sound] = new byte[100 * (set + 1)];
    }
    try {
      int[] teams = { 0, 1, 2, 3, 4 };
      int[] sets = { 0, 0, 1, 2, 3 };
      for (int i = 0; i < teams.length; i++) {
        int before = openClips().size();
        ClipPlayer2.play(teams[i], sound);
        Vector<Clip> clips = openClips();
        assertEquals(before + 1, clips.size());
        Clip clip = clips.lastElement();
        assertEquals("team " + teams[i], 100 * (sets[i] + 1), clip.getFrameLength());
        assertEquals(clip.getFrameLength(), positionAfterPlaying(clip));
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
        ClipPlayer2.clips[set][sound] = saved[set];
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
