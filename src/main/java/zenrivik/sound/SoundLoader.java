package zenrivik.sound;

import java.applet.Applet;
import java.applet.AudioClip;
import java.net.URL;

import javax.sound.sampled.AudioSystem;

/* Loads one sound in the background and hands it to its SoundList. */

class SoundLoader extends Thread
{
    SoundList soundList;
    URL baseURL;
    String filename;
    int index;

    public SoundLoader(SoundList soundList, URL baseURL, String filename, int index)
    {
        this.soundList = soundList;
        this.baseURL = baseURL;
        this.filename = filename;
        this.index = index;
        setPriority(MIN_PRIORITY);
        start();
    }

    public void run()
    {
        try
        {
            URL url = new URL(baseURL, filename);
            // newAudioClip gives a silent clip for a file it cannot read, so read it first
            AudioSystem.getAudioInputStream(url).close();
            AudioClip clip = Applet.newAudioClip(url);
            soundList.putClip(clip, index);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
