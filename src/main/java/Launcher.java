// Stands in for the Gradle launcher, which no registry serves: it hosts BuildScript in Gradle 6.9.4's
// in-process ProjectBuilder, as `gradle [tasks]` would in the current directory. A Gradle distribution's
// modules are not rebuilt, so tasks that compile Java or Groovy sources or run tests fail here.
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.gradle.api.Task;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.execution.taskgraph.TaskExecutionGraphInternal;
import org.gradle.internal.operations.BuildOperationContext;
import org.gradle.internal.operations.BuildOperationDescriptor;
import org.gradle.internal.operations.BuildOperationExecutor;
import org.gradle.internal.operations.RunnableBuildOperation;
import org.gradle.internal.work.WorkerLeaseService;
import org.gradle.testfixtures.ProjectBuilder;

public class Launcher {

    /** Creates the project in dir, as Gradle names a root project, and runs the build script on it. */
    public static ProjectInternal configure(File dir) {
        String home = System.getenv("GRADLE_USER_HOME");
        ProjectInternal project = (ProjectInternal) ProjectBuilder.builder()
                .withProjectDir(dir)
                .withName(dir.getName())
                .withGradleUserHomeDir(home != null ? new File(home) : new File(System.getProperty("user.home"), ".gradle"))
                .build();
        BuildScript script = new BuildScript();
        script.init(project, project.getServices());
        script.run();
        return project;
    }

    /** Runs the named tasks, else the default tasks, with what they depend on; prints and returns the failures. */
    public static List<Throwable> runTasks(ProjectInternal project, List<String> names) {
        List<Throwable> failures = new ArrayList<Throwable>();
        try {
            List<Task> tasks = new ArrayList<Task>();
            for (String name : names.isEmpty() ? project.getDefaultTasks() : names) {
                tasks.add(project.getTasks().getByName(name));
            }
            TaskExecutionGraphInternal graph = project.getGradle().getTaskGraph();
            WorkerLeaseService workerLeases = project.getServices().get(WorkerLeaseService.class);
            project.getServices().get(BuildOperationExecutor.class).run(new RunnableBuildOperation() {
                public void run(BuildOperationContext context) {
                    graph.addEntryTasks(tasks);
                    graph.populate();
                    // ProjectBuilder holds the project's lock; the task workers wait for it while it is held.
                    workerLeases.withoutLocks(Collections.singleton(project.getMutationState().getAccessLock()),
                            () -> graph.execute(failures));
                }

                public BuildOperationDescriptor.Builder description() {
                    return BuildOperationDescriptor.displayName("Run tasks");
                }
            });
        } catch (RuntimeException e) {
            failures.add(e);
        }
        for (Throwable failure : failures) {
            for (Throwable t = failure; t != null; t = t.getCause()) {
                System.err.println((t == failure ? "FAILURE: " : "> ") + (t.getMessage() != null ? t.getMessage() : t));
            }
        }
        return failures;
    }

    public static void main(String[] args) {
        int status = 1;
        try {
            status = runTasks(configure(new File(System.getProperty("user.dir"))), Arrays.asList(args)).isEmpty() ? 0 : 1;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        System.exit(status);
    }
}
