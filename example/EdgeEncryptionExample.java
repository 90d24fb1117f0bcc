import com.draritra.commons.datetime.EdgeDateUtil;
import com.draritra.edgeencryption.EdgeEncryptedObject;
import com.draritra.edgeencryption.meta.EncryptionKeyInformation;
import com.draritra.edgeencryption.meta.Metadata;
import com.draritra.edgeencryption.meta.serializer.EncryptionTypeSerializer;

import java.util.TimeZone;

/**
 * Writes a dynamic-IV value around a sample cipher text, adds datetime metadata, and reads it back.
 * Arguments: [key alias] [date format].
 */
public class EdgeEncryptionExample {
    public static void main(String[] args) {
        String keyAlias = args.length > 0 ? args[0] : "sample_key";
        String dateFormat = args.length > 1 ? args[1] : "yyyy-MM-dd";
        // 24 characters of base64url IV, then the encrypted data; the library encrypts nothing.
        String cipherText = "AAECAwQFBgcICQoLDA0ODw==c2FtcGxlIGNpcGhlciB0ZXh0";

        Metadata metadata = new Metadata(null, new EncryptionKeyInformation(keyAlias),
                EncryptionTypeSerializer.deserialize("AES/CBC/PKCS5Padding,128,dynamic"), true, null, null, null, null, null);
        String value = new EdgeEncryptedObject(metadata, cipherText).toString();
        value = EdgeDateUtil.prepareEncryptedDateTimeForEdgeProxy(value, dateFormat + " HH:mm:ss", dateFormat,
                TimeZone.getTimeZone(EdgeDateUtil.UTC));
        System.out.println("value: " + value);

        EdgeEncryptedObject readBack = new EdgeEncryptedObject(value);
        System.out.println("key alias: " + readBack.getMetadata().getKeyInformation().getKeyAlias());
        System.out.println("date format: " + readBack.getMetadata().getNonPersistentData().get().getDateFormat());
    }
}
