/*
 * Reads a CBOR-encoded LogPattern struct into its model. Unknown keys are skipped, and keys absent
 * from the input leave their builder property unset.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.LogPattern
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/**
 * Reads from the caller's deserializer at its current position rather than from a new byte array.
 * It therefore suits a LogPattern nested in a larger document, and it returns a finished model
 * instead of filling a caller's builder.
 */
internal fun deserializeLogPatternDocument(deserializer: CborDeserializer): LogPattern {
    val builder = LogPattern.Builder()
    val PATTERN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Pattern"))
    val PATTERNNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("PatternName"))
    val PATTERNSETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("PatternSetName"))
    // Rank is the only non-string field here, so it is read with deserializeInt.
    val RANK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("Rank"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("LogPattern"))
        field(PATTERN_DESCRIPTOR)
        field(PATTERNNAME_DESCRIPTOR)
        field(PATTERNSETNAME_DESCRIPTOR)
        field(RANK_DESCRIPTOR)
    }
    // Loops until findNextFieldIndex returns null. If a key appears twice, the later assignment
    // replaces the earlier one.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                PATTERN_DESCRIPTOR.index -> builder.pattern = deserializeString()
                PATTERNNAME_DESCRIPTOR.index -> builder.patternName = deserializeString()
                PATTERNSETNAME_DESCRIPTOR.index -> builder.patternSetName = deserializeString()
                RANK_DESCRIPTOR.index -> builder.rank = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after every key is read and before build, so it sees the final values.
    builder.correctErrors()
    return builder.build()
}
