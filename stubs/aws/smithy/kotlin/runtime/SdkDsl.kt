// Stand-in for the runtime package the project imports (our own code, not the maker's runtime).
package aws.smithy.kotlin.runtime

/** Marks the model builders, so a nested DSL block cannot reach an outer builder by accident. */
@DslMarker
public annotation class SdkDsl
