/*
 * Builds a 96-byte reply from three 256-bit values held as little-endian hex: first the modulus
 * GLOBAL_KEY, then PUBLIC_KEY, then the input raised to PRIVATE_KEY modulo GLOBAL_KEY. Every value
 * passes through swapEndian to move between little-endian bytes and BigInteger's big-endian form.
 * bigIntegerToByteArray then fixes each value to KEY_SIZE bytes before it is copied in.
 */
package zenrivik.rsa;

import java.math.BigInteger;

public class RSA {
	public static final String VERSION = "RSA v2.0 CLIENT";
    public static final int KEY_SIZE = 32;
	/**
	 * The hex is stored low byte first, so it is reversed pair by pair before being parsed as base
	 * 16.
	 */
	private static BigInteger GLOBAL_KEY = new BigInteger(swapEndian("899c6d33741e2cdcfc49c9da47afac007122a6575c7ce9191282ed8895efc30a"),16);
    private static BigInteger PUBLIC_KEY = new BigInteger(swapEndian("c5333ca798c9a6944d3343e60ecd5bc904cc5b33bf67842332247b116932eb07"),16);
    private static BigInteger PRIVATE_KEY = new BigInteger(swapEndian("fd2ca41ecb2a13423e508386177e922788620597b93ad52fad896e27634ddbc2"),16);

    //
    // Endian swap method
    //
    private static String swapEndian(String in)
    {
        char[] inChars = in.toCharArray();
        StringBuffer out = new StringBuffer(inChars.length);
        // Walks back two characters at a time so each hex pair keeps its own order: "a1b2c3"
        // becomes "c3b2a1". An odd-length string drops its first character.
        for(int i=inChars.length-2;i>=0;i-=2)
        {
            out.append(inChars[i]);
            out.append(inChars[i+1]);
        }
        return out.toString();
    }
    //
    // byte[] version
    //
    private static byte[] swapEndian(byte[] in)
    {
        byte[] out = new byte[in.length];
        for(int i=0;i<in.length;i++)
        {
            out[i] = in[in.length-i-1];
        }
        return out;
    }

    private static byte[] bigIntegerToByteArray(BigInteger in)
    {
        byte[] re = in.toByteArray();
        // toByteArray can add a leading zero sign byte, giving 33 bytes for a value with its top
        // bit set. Keeping the last 32 drops that byte, and shorter results are zero-padded on the
        // left.
        if(re.length > KEY_SIZE)
        {
            byte[] temp = new byte[KEY_SIZE];
            System.arraycopy(re,re.length-KEY_SIZE,temp,0,KEY_SIZE);
            re = temp;
        }
        else if(re.length < KEY_SIZE)
        {
            byte[] temp = new byte[KEY_SIZE];
            System.arraycopy(re,0,temp,KEY_SIZE-re.length,re.length);
            re = temp;
        }
        return re;
    }

    //
    // Mod expo method: global key, public key and signed data
    //
    public static byte[] generateRSAResponse(byte[] input)
    {
        byte[] RSAData = new byte[96];
        byte[] temp = swapEndian(bigIntegerToByteArray(GLOBAL_KEY));
        System.arraycopy(temp,0,RSAData,0,KEY_SIZE);
        temp = swapEndian(bigIntegerToByteArray(PUBLIC_KEY));
        System.arraycopy(temp,0,RSAData,KEY_SIZE,KEY_SIZE);
        input = swapEndian(input);
        // Signum 1 takes the reversed bytes as a non-negative magnitude, so a high leading byte
        // never makes the value negative.
        BigInteger in = new BigInteger(1,input);
        BigInteger out = in.modPow(PRIVATE_KEY,GLOBAL_KEY);
        temp = swapEndian(bigIntegerToByteArray(out));
        // The result fills bytes 64 to 95 in little-endian order, after the modulus at 0 and the
        // public key at 32.
        System.arraycopy(temp,0,RSAData,KEY_SIZE*2,KEY_SIZE);
        return RSAData;
    }


}
