/*
 * Stores one Client with Java object serialization in the app's files area and reads it back. Both
 * methods build the same path from getFilesDir() plus the fixed name wnsInfo.txt, so a load finds
 * what the last save wrote.
 */
package unnamed;

import android.content.Context;

import com.tencent.wns.data.Client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ClientPersistence {

    /**
     * 保存Client信息到文件
     */
    public static void saveClient(Context context, Client message){
        File file = context.getFilesDir();
        try {
            FileOutputStream fileStream = new FileOutputStream(file.getAbsolutePath()+"wnsInfo.txt");
            try {
                ObjectOutputStream outputStream = new ObjectOutputStream(fileStream);
                // Client must be Serializable, or writeObject throws and the error is only
                // printed.
                outputStream.writeObject(message);
                outputStream.close();
            } finally {
                fileStream.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 读取文件中保存的Client信息
     */
    public static Client loadClient(Context context){
        Client message = null;
        try {
            File file = context.getFilesDir();
            FileInputStream fileStream = new FileInputStream(file.getAbsolutePath()+"wnsInfo.txt");
            try {
                ObjectInputStream inputStream = new ObjectInputStream(fileStream);
                message = (Client) inputStream.readObject();
                inputStream.close();
            } finally {
                fileStream.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return message;
    }
}
