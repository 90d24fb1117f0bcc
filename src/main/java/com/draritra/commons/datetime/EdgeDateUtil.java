package com.draritra.commons.datetime;

import com.draritra.edgeencryption.EdgeEncryptedObject;
import com.draritra.edgeencryption.meta.Metadata;
import com.draritra.edgeencryption.meta.api.generated.DateApiMetadataWrapper;
import com.draritra.edgeencryption.meta.api.generated.DateTimeApiMetadataWrapper;
import com.draritra.edgeencryption.meta.generated.ApiSpecWrapper;
import com.draritra.util.StringUtil;

import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.util.Optional;
import java.util.TimeZone;

/**
 * Helpers for date and datetime values carried as edge-encrypted strings, plus one formatter for
 * the glide timestamp form.
 */
public class EdgeDateUtil {
    public static final String UTC = "UTC";
    public static final String INTERNAL_DATE_FORMAT = "yyyy-MM-dd";
    public static final String INTERNAL_DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static final String GLIDE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    /**
     * DateTimeFormatter is immutable, so one shared instance serves every caller.
     */
    private static final DateTimeFormatter GLIDE_DATE_FORMATTER = DateTimeFormatter.ofPattern(GLIDE_DATE_FORMAT);
    /**
     * The pattern ends in Z, so the argument must carry an offset, which prints as +HHMM, for
     * example +0000 in UTC.
     */
    public static String formatDateForGlide(TemporalAccessor dt) {
        return GLIDE_DATE_FORMATTER.format(dt);
    }

    /**
     * <p>
     * Add datetime metadata to the encrypted string.
     * </p>
     * @param originalEncryptedString - a, likely encrypted string, to which the
     *          metadata is added
     * @param dateTimeFormat - datetime format stored in the metadata
     * @param dateFormat - date format stored in the metadata
     * @param timezone - timezone stored in the metadata
     * @return a string with the metadata added, otherwise the original value
     */
    public static String prepareEncryptedDateTimeForEdgeProxy(String originalEncryptedString, String dateTimeFormat, String dateFormat, TimeZone timezone) {

        // Any failure, including input that does not parse as an encrypted object, returns the
        // input unchanged instead of throwing.
        try {
            EdgeEncryptedObject edgeEncryptedObject = new EdgeEncryptedObject(originalEncryptedString);

            Metadata metadata = edgeEncryptedObject.getMetadata();

            metadata.addDateTimeMetaData(dateTimeFormat, dateFormat, timezone);

            return edgeEncryptedObject.toString();
        } catch (Exception e) {
            // fall back to the original value
        }

        return originalEncryptedString;
    }

    /**
     * Checks whether the passed-in object is:
     * 1. A valid EE string.
     * 2. A valid datetime EE string.
     * @param s datetime string
     * @return True if the passed-in object is a valid datetime EE string, false otherwise.
     */
    public static boolean isValidDateTime(String s) {
        // Input that StringUtil.nil flags returns false without building an EdgeEncryptedObject.
        if (StringUtil.nil(s)) {
            return false;
        }
        // Unlike prepareEncryptedDateTimeForEdgeProxy, nothing is caught here, so a constructor
        // exception reaches the caller.
        EdgeEncryptedObject edgeEncryptedObject = new EdgeEncryptedObject(s);

        Optional<ApiSpecWrapper.ApiSpec> edgeApiSpecOptional = edgeEncryptedObject.getMetadata().getApiSpec();
        if (!edgeApiSpecOptional.isPresent()) {
            return false;
        }
        ApiSpecWrapper.ApiSpec.ApiType apiType = edgeApiSpecOptional.get().getApiType();
        // A string typed as DATE fails here even when valid; isValidDate covers that type.
        if (!ApiSpecWrapper.ApiSpec.ApiType.DATETIME.equals(apiType)) {
            return false;
        }

        Optional<DateTimeApiMetadataWrapper.DateTimeApiMetadata> edgeApiMetadataOptional = edgeEncryptedObject.getMetadata().getDateTimeApiMetadata();
        // Both the metadata and its own validity flag are required.
        return edgeApiMetadataOptional.isPresent() && edgeApiMetadataOptional.get().getIsValid();
    }

    /**
     * Checks whether the passed-in object is:
     * 1. A valid EE string.
     * 2. A valid date EE string.
     * @param s date string
     * @return True if the passed-in object is a valid date EE string, false otherwise.
     */
    public static boolean isValidDate(String s) {
        if (StringUtil.nil(s)) {
            return false;
        }
        EdgeEncryptedObject edgeEncryptedObject = new EdgeEncryptedObject(s);

        Optional<ApiSpecWrapper.ApiSpec> edgeApiSpecOptional = edgeEncryptedObject.getMetadata().getApiSpec();
        if (!edgeApiSpecOptional.isPresent()) {
            return false;
        }
        ApiSpecWrapper.ApiSpec.ApiType apiType = edgeApiSpecOptional.get().getApiType();
        if (!ApiSpecWrapper.ApiSpec.ApiType.DATE.equals(apiType)) {
            return false;
        }

        Optional<DateApiMetadataWrapper.DateApiMetadata> edgeApiMetadataOptional = edgeEncryptedObject.getMetadata().getDateApiMetadata();
        return edgeApiMetadataOptional.isPresent() && edgeApiMetadataOptional.get().getIsValid();
    }

}
