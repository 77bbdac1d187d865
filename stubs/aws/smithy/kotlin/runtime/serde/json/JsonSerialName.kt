// Stand-in for the runtime package the project imports (our own code, not the maker's runtime).
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.SerialNameTrait

/** The name that the joined awsJson1_1 files give a field; it is read and written like CborSerialName. */
public data class JsonSerialName(override val name: String) : SerialNameTrait
