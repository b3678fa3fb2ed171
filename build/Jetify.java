import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Set;

/** Rewrites a library jar built on android.support to androidx: java -cp JETIFIER_JARS Jetify.java IN OUT */
@SuppressWarnings("deprecation")
public class Jetify {
    public static void main(String[] args) {
        // not reversed, not the support library itself, fall back for types missing from the map
        Processor processor = Processor.Companion.createProcessor(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, null, null);
        processor.transform(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true);
    }
}
