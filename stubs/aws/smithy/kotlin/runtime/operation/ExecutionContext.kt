// Stand-in for the runtime package the project imports (our own code, not the maker's runtime).
package aws.smithy.kotlin.runtime.operation

/** The state of one operation call; the serializers and deserializers read nothing from it. */
public class ExecutionContext
