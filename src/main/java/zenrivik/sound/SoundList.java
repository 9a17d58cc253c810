/*
 * Maps int indexes, boxed as Integer keys, to AudioClips in a Hashtable; startLoading hands the
 * list, base URL, file name and index to a new SoundLoader.
 */
package zenrivik.sound;

import java.applet.AudioClip;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.JApplet;

public class SoundList extends Hashtable
{
    JApplet applet;
    URL baseURL;

    public SoundList(URL baseURL)
    {
        super(5);
        this.baseURL = baseURL;
    }

    public void startLoading(int index, String filename)
    {
        new SoundLoader(this,baseURL,filename,index);
    }

    public AudioClip getClip(int index) 
    {
        // Returns null for an index that has no clip put yet.
        return (AudioClip)get(new Integer(index));
    }

    public void putClip(AudioClip clip, int index) 
    {
        put(new Integer(index), clip);
    }

}
