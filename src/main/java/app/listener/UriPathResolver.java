/*
 * Turns an Android Uri into a file system path string where it can, with null meaning no path was
 * found. resolvePath picks a strategy by document provider authority or by Uri scheme. It either
 * builds the path directly or looks up the _data column through queryDataColumn.
 */
package app.listener;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

@TargetApi(Build.VERSION_CODES.KITKAT)
public final class UriPathResolver {
    /**
     * Returns the _data value of the first matching row, or null when the query gives no cursor or
     * no rows.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] args) {
        String column_result = null;
        String column = "_data";
        String[] columns = { column };

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query( uri, columns, selection, args, null);
            if ( cursor != null && cursor.moveToFirst() ) {
                column_result = cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
            return column_result;
        } finally {
            // Closing in finally releases the cursor even when getColumnIndexOrThrow throws.
            if ( cursor !=null ) cursor.close();
        }
    }

    public static String resolvePath(Context context, Uri uri) {
        Uri query_uri = null;
        String[] arguments = null;
        String selection = null;

        if ( DocumentsContract.isDocumentUri( context, uri ) ) {
            if ( "com.android.externalstorage.documents".equals( uri.getAuthority() ) ) {
                // An id such as primary:DCIM/a.jpg splits into primary and DCIM/a.jpg, giving the
                // external storage directory plus /DCIM/a.jpg. Other volumes fall through to null.
                String[] split = DocumentsContract.getDocumentId( uri ).split( ":", -1 );
                if ( "primary".equalsIgnoreCase( split[0] ) ) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ( "com.android.providers.downloads.documents".equals( uri.getAuthority() ) ) {
                String id = DocumentsContract.getDocumentId(uri);
                // Long.valueOf throws NumberFormatException when the id is not numeric; no path is
                // resolved then.
                long download_id;
                try {
                    download_id = Long.valueOf( id );
                } catch ( NumberFormatException e ) {
                    return null;
                }
                uri = ContentUris.withAppendedId( Uri.parse( "content://downloads/public_downloads" ), download_id );
                return queryDataColumn( context, uri, null, null );
            } else if ( "com.android.providers.media.documents".equals( uri.getAuthority() ) ) {
                // An id such as image:17 selects the images table and queries the row with _id 17.
                String[] split = DocumentsContract.getDocumentId( uri ).split( ":" );
                String type = split[0];
                if ( "image".equals( type )) {
                    query_uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ( "video".equals(type) ) {
                    query_uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ( "audio".equals(type) ) {
                    query_uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // An unknown type leaves query_uri null, so no path is resolved.
                if ( query_uri == null ) {
                    return null;
                }
                return queryDataColumn( context, query_uri, "_id=?", new String[] {
                        split[1]
                } );
            }
        } else if ( "content".equalsIgnoreCase( uri.getScheme() ) ) {
            if ( "com.google.android.apps.photos.content".equals( uri.getAuthority() ) ) {
                // For this authority the last path segment is returned as the path.
                return uri.getLastPathSegment();
            } else {
                // Any other content Uri is queried directly, and selection and arguments are still
                // null here.
                return queryDataColumn( context, uri, selection, arguments );
            }
        } else if ( "file".equalsIgnoreCase( uri.getScheme() ) ) {
            // File Uris already carry their path.
            return uri.getPath();
        }
        return null;
    }
}
