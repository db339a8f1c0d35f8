// Rewrites an AAR built on the old Support Library to androidx (SmartRefreshLayout 2.0.5):
// java -cp <jetifier-processor classpath> build/Jetify.java in.aar out.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.Collections;

/**
 * Holds only main, which runs one Jetifier pass over a single archive.
 */
public class Jetify {
    public static void main(String[] args) {
        // Uses the mapping config bundled with Jetifier, and KEEP_PREVIOUS keeps each rewritten
        // entry's previous timestamp.
        Processor p = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        // args[0] is read and args[1] written; with fewer than two arguments this line throws
        // ArrayIndexOutOfBoundsException after the processor is already built.
        p.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
