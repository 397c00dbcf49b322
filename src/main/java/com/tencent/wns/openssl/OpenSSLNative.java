/*
 * Performs elliptic-curve key agreement either through the wns_en native library or through the
 * Java EC and ECDH providers, chosen once when the class loads by the Android SDK level. A caller
 * first calls generatePublicKey to get its own public key, then passes the peer's public key to
 * computeSharedKey on the same instance. On the Java path the private key is kept in a field
 * between those two calls; on the native path the key state lives on the native side and is freed
 * in finalize. Both public methods log and return null instead of throwing.
 */
package com.tencent.wns.openssl;

import android.os.Build;

import com.tencent.base.os.Native;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyAgreement;

import unnamed.LogDispatcher;

public class OpenSSLNative
{
    private long pkey;//Only for native. Do NOT modify this name. Used by JNI code.
    /**
     * Set to true only on devices below Ice Cream Sandwich. From then on every key operation and
     * finalize take the native branch.
     */
    private static boolean useNative = false;

    /**
     * Only true after a load attempt reached native_init. isLoaded re-runs initLibrary while this
     * is false.
     */
    private static volatile boolean loaded = false;

    static
    {
        initLibrary();
    }

    private static void initLibrary()
    {
        try
        {
            // On Ice Cream Sandwich and later the Java providers are used. No library is loaded,
            // so loaded stays false and useNative stays false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            {
                LogDispatcher.debug("OpenSSLNative", "use java EC Algorithm." + " Build.VERSION.SDK_INT:" + Build.VERSION.SDK_INT);
            } else
            {
                useNative = true;
                // Native.loadLibrary returns false when it cannot load wns_en. In that case a
                // 64-bit device gets one more attempt through System.loadLibrary, and a 32-bit
                // device goes straight on to native_init.
                if (!Native.loadLibrary("wns_en", "wnslib"))
                {
                    String abi = Build.CPU_ABI;

                    if (Native.is64Bit())
                    {
                        try
                        {
                            System.loadLibrary("wns_en");
                            LogDispatcher.debug("OpenSSLNative", "try to load 64 bit wns_en so succ.");
                        } catch (UnsatisfiedLinkError e)
                        {
                            LogDispatcher.error("OpenSSLNative", "try to load 64 bit wns_en so fail,plz check proj/libs/" + abi
                                    + "/libwns_en.so file exist or not." + e);
                        }
                        loaded = true;

                    } else
                    {
                        loaded = true;
                    }
                    // If the library is not actually present, this call throws
                    // UnsatisfiedLinkError. The outer Throwable catch then sets loaded back to
                    // false.
                    OpenSSLNative.native_init();
                } else
                {
                    loaded = true;
                    LogDispatcher.debug("OpenSSLNative", "try to 32 bit wns_en succ.");
                    OpenSSLNative.native_init();
                }
            }
        } catch (Throwable e) // load so fails
        {
            // Catching Throwable covers link errors from loading and from native_init, so a failed
            // load never escapes the static initializer.
            LogDispatcher.warnWithThrowable("OpenSSLNative", "load wns_en failed", e);
            loaded = false;
        }
    }

    public static boolean isLoaded()
    {
        // Lets a later caller retry the whole load sequence when the first attempt failed.
        if (!loaded)
        {
            initLibrary();
        }
        return loaded;
    }

    @Override
    public void finalize()
    {
        LogDispatcher.debug("OpenSSLNative", "finalize");
        // On the Java path there is no native state to free.
        if (!useNative)
        {
            return;
        }
        release();
    }

    public static native void native_init();

    private native void release();

    private PrivateKey privateKey;

    /**
     * @return 返回公钥
     */
    public byte[] generatePublicKey(String curve)
    {
        byte[] bobKey = null;
        if (useNative)
        {
            if (isLoaded())
            {
                bobKey = generatePubKey(curve);
            }
        } else
        {
            try
            {

                // The curve argument is only passed to the native call. This branch always builds
                // a 256-bit EC key pair from a fresh SecureRandom.
                KeyPairGenerator kpg = KeyPairGenerator.getInstance("EC");
                SecureRandom sr = new SecureRandom();
                kpg.initialize(256, sr);
                KeyPair kp = kpg.generateKeyPair();

                // computeSharedKey on the Java path reads this field, so it must be set by a
                // successful call here first. Calling generatePublicKey again replaces it.
                privateKey = kp.getPrivate();
                PublicKey publicKey = kp.getPublic();
                bobKey = publicKey.getEncoded();
            } catch (NoSuchAlgorithmException e)
            {
                LogDispatcher.warnWithThrowable("OpenSSLNative", "generatePubKeyPro, NoSuchAlgorithmException", e);
            } catch (Exception e)
            {
                LogDispatcher.warnWithThrowable("OpenSSLNative", "generatePriKeyPro, Exception", e);
            }
        }

        LogDispatcher.debug("OpenSSLNative", "get pubKey, size = " + (bobKey == null ? 0 : bobKey.length));
        return bobKey;
    }

    private native byte[] generatePubKey(String curve);

    /**
     * @return 返回共享密钥
     */
    public byte[] computeSharedKey(byte[] keyB, String curve)
    {

        byte[] sharedKey = null;
        if (useNative)
        {
            if (isLoaded())
            {
                sharedKey = generatePriKey(keyB, curve);
            }
        } else
        {
            try
            {
                KeyFactory keyFactory = KeyFactory.getInstance("EC");
                // keyB must be an X.509-encoded EC public key, the same form that
                // generatePublicKey returns on this path.
                X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyB);

                PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
                KeyAgreement aKeyAgree = KeyAgreement.getInstance("ECDH");
                // If privateKey is missing or does not match the peer's curve, the resulting
                // exception falls into one of the catches, and null is returned.
                aKeyAgree.init(privateKey);
                aKeyAgree.doPhase(publicKey, true);
                // The ECDH secret is asked for as a DES key. The returned bytes are that key's
                // encoding, not the raw agreement output.
                Key aKey = aKeyAgree.generateSecret("DES");
                sharedKey = aKey.getEncoded();

            } catch (InvalidKeySpecException e)
            {
                LogDispatcher.warnWithThrowable("OpenSSLNative", "generatePriKeyPro, InvalidKeySpecException", e);
            } catch (InvalidKeyException e)
            {
                LogDispatcher.warnWithThrowable("OpenSSLNative", "generatePriKeyPro, InvalidKeyException", e);
            } catch (NoSuchAlgorithmException e)
            {
                LogDispatcher.warnWithThrowable("OpenSSLNative", "generatePriKeyPro, NoSuchAlgorithmException", e);
            } catch (Exception e)
            {
                LogDispatcher.warnWithThrowable("OpenSSLNative", "generatePriKeyPro, Exception", e);
            }
        }

        LogDispatcher.debug("OpenSSLNative", "get sharedKey, size = " + (sharedKey == null ? 0 : sharedKey.length));
        return sharedKey;
    }

    private native byte[] generatePriKey(byte[] keyB, String curve);

}
