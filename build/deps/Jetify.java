// Rewrites the support-library names in the classes of SmartRefreshLayout (built against the old support
// library, which a Gradle build would "jetify") to their androidx names, in place. Run by build/deps/pom.xml:
//   java -cp <asm>:<asm-commons> Jetify.java <classes dir> <package prefix to rewrite>...
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class Jetify {
    /**
     * Keys are internal-name prefixes with slashes. The longest matching key is chosen, so the
     * class entries win over their package entries: android/support/v4/view/ViewPager becomes
     * androidx/viewpager/widget/ViewPager, while android/support/v4/view/ViewCompat becomes
     * androidx/core/view/ViewCompat. Map.of gives no iteration order, so only the length test
     * decides.
     */
    static final Map<String, String> PACKAGES = Map.of(
            "android/support/annotation/", "androidx/annotation/",
            "android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager",
            "android/support/v4/view/", "androidx/core/view/",
            "android/support/v4/content/", "androidx/core/content/",
            "android/support/v4/widget/", "androidx/core/widget/",
            "android/support/v4/app/", "androidx/fragment/app/",
            "android/support/v7/widget/", "androidx/recyclerview/widget/",
            "android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout",
            "android/support/design/widget/", "com/google/android/material/appbar/");

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                String best = null;
                for (String from : PACKAGES.keySet()) {
                    // Two different keys of equal length cannot both be prefixes of one name, so a
                    // strictly longer match is the only case that needs to replace best.
                    if (name.startsWith(from) && (best == null || from.length() > best.length())) {
                        best = from;
                    }
                }
                // A name with no matching key comes back unchanged, e.g. java/lang/String.
                return best == null ? name : PACKAGES.get(best) + name.substring(best.length());
            }
        };
        // args[0] is the classes root, and each later argument is a package path under it.
        Path root = Path.of(args[0]);
        for (int i = 1; i < args.length; i++) {
            Path dir = root.resolve(args[i]);
            // A package with no directory is skipped rather than treated as an error.
            if (!Files.isDirectory(dir)) {
                continue;
            }
            // try-with-resources closes the walk stream and the directory handles it holds.
            try (Stream<Path> files = Files.walk(dir)) {
                // Casting the method reference to Iterable lets the for loop consume the stream
                // lazily.
                for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                    // Flags 0 keep the max stack and frames as visited, because only names change
                    // and the code does not.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(Files.readAllBytes(file)).accept(new ClassRemapper(writer, remapper), 0);
                    // The file is overwritten in place. A second run leaves it as is, since the
                    // new androidx and com/google names match no key.
                    Files.write(file, writer.toByteArray());
                }
            }
        }
    }
}
