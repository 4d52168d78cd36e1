/*
 * Configures a Gradle project by calling build methods on itself in a fixed order. It applies the
 * groovy and war plugins and configures the jar. It then registers tasks, sets group, version and
 * sourceCompatibility, and finally configures repositories, default tasks, the hello task,
 * dependencies and subprojects. Each call goes through a dynamic call site whose method name sits
 * at the same index in initCallSiteNames. The call site array is built per class, passed to
 * Gradle's instrumentation, and held in a soft reference so it is rebuilt once cleared.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;
import java.math.BigDecimal;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.internal.project.ProjectScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class BuildScript extends ProjectScript implements ScriptOrigin {
    private static final String originalClassName = "_BuildScript_";
    private static final String contentSignature = "7e6c6d446a8d7ac2ea8b1a74096c7ddd";
    private static BigDecimal javaVersion;
    private static ClassInfo staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference callSiteArrayRef;

    static  {
        __$swapInit();
    }

    public String getOriginalClassName() {
        return originalClassName;
    }

    public String getContentHash() {
        return contentSignature;
    }

    public BuildScript() {
        super();
        getCallSiteArray();
    }

    public Object run() {
        try {
        CallSite[] sites = getCallSiteArray();
        sites[0].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[]{"plugin", "groovy"}));
        sites[1].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[]{"plugin", "war"}));
        sites[2].callCurrent(this, new ManifestClosure(this, this));
        sites[3].callCurrent(this, "uploadArchives", new UploadArchivesClosure(this, this));
        sites[4].callCurrent(this, "com.personalcloud");
        sites[5].callCurrent(this, "1.0");
        // Assigns the static javaVersion, set to 1.8 during class initialization, to the script's
        // sourceCompatibility property.
        ScriptBytecodeAdapter.setGroovyObjectProperty(javaVersion, BuildScript.class, this, "sourceCompatibility");
        sites[6].callCurrent(this, new RepositoriesClosure(this, this));
        sites[7].callCurrent(this, "hello");
        sites[8].callCurrent(this, "hello", new HelloTaskClosure(this, this));
        // Reads the hello property (index 10) and calls doLast on it (index 9), so it relies on
        // the task created by the call just before.
        sites[9].call(sites[10].callGroovyObjectGetProperty(this), new HelloDoLastClosure(this, this));
        sites[11].callCurrent(this, new DependenciesClosure(this, this));
        return sites[12].callCurrent(this, new SubprojectsClosure(this, this));
        } catch (Throwable t) {
            // Rethrows any failure unchecked, so run() need not declare checked exceptions.
            throw UncheckedException.throwAsUncheckedException(t);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        // Subclasses get their meta class initialized afresh; only BuildScript itself caches its
        // ClassInfo in the static field on first use.
        if (this.getClass() != BuildScript.class) return ScriptBytecodeAdapter.initMetaClass(this);

        ClassInfo info = staticClassInfo;
        if (info == null) staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
        return info.getMetaClass();
    }

    public static void __$swapInit() {
        getCallSiteArray();
        callSiteArrayRef = null;
        javaVersion = new BigDecimal("1.8");
    }

    private static void initCallSiteNames(String[] ss) {
        ss[0] = "apply";
        ss[1] = "apply";
        ss[2] = "jar";
        ss[3] = "task";
        ss[4] = "group";
        ss[5] = "version";
        ss[6] = "repositories";
        ss[7] = "defaultTasks";
        ss[8] = "task";
        ss[9] = "doLast";
        ss[10] = "hello";
        ss[11] = "dependencies";
        ss[12] = "subprojects";
    }

    private static CallSiteArray createCallSiteArray() {
        // Size 13 must cover every index used in run(), 0 through 12; a new call needs a new name
        // here and a larger array.
        String[] ss = new String[13];
        initCallSiteNames(ss);
        return new CallSiteArray(BuildScript.class, ss);
    }

    private static CallSite[] getCallSiteArray() {
        CallSiteArray callSiteArray;
        // Rebuilds when nothing is cached yet or the garbage collector has cleared the soft
        // reference.
        if (callSiteArrayRef == null || (callSiteArray = (CallSiteArray)callSiteArrayRef.get()) == null) {
            callSiteArray = instrumentedCallSiteArray();
            callSiteArrayRef = new SoftReference(callSiteArray);
        }

        return callSiteArray.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray callSiteArray = createCallSiteArray();
        // Gradle's instrumentation is applied to the call sites before they are cached.
        Instrumented.groovyCallSites(callSiteArray);
        return callSiteArray;
    }
}
