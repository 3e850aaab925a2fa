/*
 * Classifies the active network as Wi-Fi, mobile or none, using ConnectivityManager. The type
 * codes are public, non-final ints that callers compare against the returned value.
 */
package app.example;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkTypeHelper {

    public static  int TYPE_WIFI = 1;

    public static  int TYPE_MOBILE = 2;

    public static  int TYPE_NONE = 0;



    /**
     * Any network type other than Wi-Fi or mobile, no active network, or any exception (for
     * example a null context) all yield TYPE_NONE.
     */
    private static  int queryNetworkType(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return NetworkTypeHelper.TYPE_WIFI;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return NetworkTypeHelper.TYPE_MOBILE;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return NetworkTypeHelper.TYPE_NONE;
    }

    /**
     * queryNetworkType always returns one of these three fields, so -1 comes back only if the
     * fields are reassigned between the query and these comparisons.
     */
    public static  int resolveNetworkType(Context context) {
        int networkType = queryNetworkType(context);
        try {
            if(networkType == NetworkTypeHelper.TYPE_WIFI){
                return NetworkTypeHelper.TYPE_WIFI;
            } else if (networkType == NetworkTypeHelper.TYPE_MOBILE) {
                return NetworkTypeHelper.TYPE_MOBILE;
            }else if(networkType == NetworkTypeHelper.TYPE_NONE) {
                return NetworkTypeHelper.TYPE_NONE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
