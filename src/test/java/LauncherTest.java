/*
 * Builds a throwaway project folder named demo, runs Launcher's configure and runTasks on it as
 * the command line would, and checks the files, printed text and failures that result. Each test
 * makes its folder with project, then either inspects the configured project directly or passes
 * task names to run and checks that the returned failure list is empty or holds the expected
 * messages. The folder name becomes the root project name, so archives are expected under
 * build/libs as demo-1.0.jar or demo-1.0.war.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.gradle.api.JavaVersion;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.plugins.JavaPluginConvention;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LauncherTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Each given relative path is created under the folder, with the path itself as its contents.
     * A test can call this only once, because TemporaryFolder will not create demo twice.
     */
    private File project(String... files) throws Exception {
        File dir = temp.newFolder("demo");
        for (String file : files) {
            File f = new File(dir, file);
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), file.getBytes("UTF-8"));
        }
        return dir;
    }

    /**
     * An empty task list makes runTasks fall back to the project's default tasks.
     */
    private List<Throwable> run(File dir, String... tasks) {
        return Launcher.runTasks(Launcher.configure(dir), Arrays.asList(tasks));
    }

    @Test
    public void noTaskNamedRunsHelloAfterConfiguring() throws Exception {
        File dir = project();
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // The autoflushing stream gathers everything the script and tasks print, and the finally
        // block restores the real stream even when the assertion fails.
        System.setOut(new PrintStream(captured, true));
        try {
            assertEquals(Collections.emptyList(), run(dir));
        } finally {
            System.setOut(out);
        }
        String text = captured.toString();
        int configured = text.indexOf("Hello it's default task!");
        int first = text.indexOf("ssssssssssssbbbbbbbbbb");
        int second = text.indexOf("abcdefghijklmnopqrstuvwxyz");
        // indexOf returns -1 for a missing string, so this chain also requires all three to be
        // present. For example, if first were -1, configured < first would already fail.
        assertTrue(text, configured >= 0 && configured < first && first < second);
    }

    @Test
    public void jarHoldsResourceAndManifestAttributes() throws Exception {
        File dir = project("src/main/resources/app.properties");
        assertEquals(Collections.emptyList(), run(dir, "jar"));
        // The file name combines the folder name demo with version 1.0, which
        // scriptConfiguresProject confirms the script sets.
        try (JarFile jar = new JarFile(new File(dir, "build/libs/demo-1.0.jar"))) {
            assertNotNull(jar.getEntry("app.properties"));
            Manifest manifest = jar.getManifest();
            assertEquals("HelloJava", manifest.getMainAttributes().getValue("Main-Class"));
            assertEquals("you are sb.", manifest.getMainAttributes().getValue("sbsbsbsb"));
        }
    }

    @Test
    public void warHoldsWebappClassesAndCompileDependency() throws Exception {
        File dir = project("src/main/resources/app.properties", "src/main/webapp/index.html");
        assertEquals(Collections.emptyList(), run(dir, "war"));
        try (JarFile war = new JarFile(new File(dir, "build/libs/demo-1.0.war"))) {
            assertNotNull(war.getEntry("index.html"));
            assertNotNull(war.getEntry("WEB-INF/classes/app.properties"));
            // The compile dependency must be resolved and packed into WEB-INF/lib for the war task
            // to succeed.
            assertNotNull(war.getEntry("WEB-INF/lib/commons-collections-3.2.jar"));
        }
    }

    @Test
    public void uploadArchivesSucceedsAndBuildsNothing() throws Exception {
        File dir = project("src/main/resources/app.properties");
        assertEquals(Collections.emptyList(), run(dir, "uploadArchives"));
        // Finding no build directory shows that no archive or other output was written.
        assertFalse(new File(dir, "build").exists());
    }

    @Test
    public void scriptConfiguresProject() throws Exception {
        ProjectInternal project = Launcher.configure(project());
        assertEquals("com.personalcloud", project.getGroup());
        assertEquals("1.0", project.getVersion());
        assertEquals(JavaVersion.VERSION_1_8,
                project.getConvention().getPlugin(JavaPluginConvention.class).getSourceCompatibility());
        assertTrue(project.getPlugins().hasPlugin("groovy") && project.getPlugins().hasPlugin("war"));
        assertEquals(1, project.getRepositories().size());
        assertEquals("https://repo.maven.apache.org/maven2/",
                ((MavenArtifactRepository) project.getRepositories().get(0)).getUrl().toString());
        // iterator().next() reads the first declared dependency and throws if the configuration
        // has none.
        Dependency compile = project.getConfigurations().getByName("compile").getDependencies().iterator().next();
        assertEquals("commons-collections:commons-collections:3.2",
                compile.getGroup() + ":" + compile.getName() + ":" + compile.getVersion());
        Dependency testCompile = project.getConfigurations().getByName("testCompile").getDependencies().iterator().next();
        assertEquals("junit:junit:4.+", testCompile.getGroup() + ":" + testCompile.getName() + ":" + testCompile.getVersion());
        assertEquals(Collections.singletonList("hello"), project.getDefaultTasks());
    }

    @Test
    public void unknownTaskFailsAndBuildsNothing() throws Exception {
        File dir = project("src/main/resources/app.properties");
        // runTasks resolves every name before it runs anything, so the lookup of nosuch fails
        // first and jar never runs.
        List<Throwable> failures = run(dir, "jar", "nosuch");
        assertEquals(1, failures.size());
        assertEquals("Task with name 'nosuch' not found in root project 'demo'.", failures.get(0).getMessage());
        assertFalse(new File(dir, "build").exists());
    }

    @Test
    public void failingDependencyStopsTheTaskAndIsReported() throws Exception {
        // compileJava needs a Gradle distribution's modules, which the launcher stand-in does not have.
        File dir = project("src/main/java/HelloJava.java");
        // jar depends on compileJava, so compileJava's failure is the only one reported, and jar
        // itself never writes the archive.
        List<Throwable> failures = run(dir, "jar");
        assertEquals(1, failures.size());
        assertEquals("Execution failed for task ':compileJava'.", failures.get(0).getMessage());
        assertFalse(new File(dir, "build/libs/demo-1.0.jar").exists());
    }
}
