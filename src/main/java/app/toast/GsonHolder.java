package app.toast;

public class GsonHolder {

    private static com.google.gson.Gson gson;

    public static com.google.gson.Gson getGson() {
        // Created once on first use; every call takes the class lock.
        synchronized (GsonHolder.class) {
            if (null == gson) {
                gson = new com.google.gson.Gson();
            }
            return gson;
        }
    }

}
