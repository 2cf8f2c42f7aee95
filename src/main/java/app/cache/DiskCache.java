package app.cache;

import com.garretro.hm.hmyouzhu.HMApplication;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Server answers kept as JSON text, one file per key (a request's url) in the app's cache dir,
 * so a screen can show the last answer before the fresh one arrives (CacheSource).
 */
public class DiskCache {

    private static DiskCache instance;
    private final File dir;

    private DiskCache(File dir) {
        this.dir = dir;
    }

    public static synchronized DiskCache getInstance() {
        if (instance == null) {
            instance = new DiskCache(new File(HMApplication.getInstance().getCacheDir(), "http_cache"));
        }
        return instance;
    }

    private File fileFor(String key) {
        // The key's hash names the file, so any url gives a plain file name.
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.length());
    }

    public synchronized void writeResponse(String key, String json) {
        if (key == null || json == null) {
            return;
        }
        try {
            dir.mkdirs();
            Files.write(fileFor(key).toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The stored answer, or null when none was stored or it cannot be read. */
    public synchronized String readResponse(String key) {
        if (key == null) {
            return null;
        }
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
