import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;

/** Gradle's android.enableJetifier for the archives given (AARs, jars): rewrites android.support.* to AndroidX in place.
 *  android-res.sh runs it as `java -cp <test class path> Jetify.java FILE...`; archives already on AndroidX are skipped. */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Set<FileMapping> files = new HashSet<>();
        for (String a : args) files.add(new FileMapping(new File(a), new File(a + ".jetified")));
        Processor p = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
            false, false, true, false, true, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
            // not reversed, not the support library itself, fallback for unknown types, no ambiguous packages, strip signatures
        p.transform2(files, false, true); // write only changed archives; skip those with AndroidX references
        for (FileMapping f : files) {
            if (f.getTo().exists()) {
                Files.move(f.getTo().toPath(), f.getFrom().toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.out.println("jetified " + f.getFrom().getName());
            }
        }
    }
}
