/*
 * Encodes a CreateLogPatternRequest as a single CBOR map and wraps it as an HTTP body. Field
 * descriptors give each wire name and kind, and the object descriptor groups them. The struct is
 * opened, filled and closed in that order before the serializer is turned into a body.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.CreateLogPatternRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer

internal fun serializeCreateLogPatternOperationBody(context: ExecutionContext, input: CreateLogPatternRequest): HttpBody {
    val serializer = CborSerializer()
    // The descriptors are rebuilt on every call, and their wire names are the capitalised keys
    // that appear in the encoded map.
    val PATTERN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Pattern"))
    val PATTERNNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("PatternName"))
    val PATTERNSETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("PatternSetName"))
    val RANK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("Rank"))
    val RESOURCEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ResourceGroupName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("CreateLogPatternRequest"))
        field(PATTERN_DESCRIPTOR)
        field(PATTERNNAME_DESCRIPTOR)
        field(PATTERNSETNAME_DESCRIPTOR)
        field(RANK_DESCRIPTOR)
        field(RESOURCEGROUPNAME_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            // Only non-null properties are written, so a request with every field null produces an
            // empty map. Rank is written as a CBOR integer and the other fields as strings.
            input.pattern?.let { field(PATTERN_DESCRIPTOR, it) }
            input.patternName?.let { field(PATTERNNAME_DESCRIPTOR, it) }
            input.patternSetName?.let { field(PATTERNSETNAME_DESCRIPTOR, it) }
            input.rank?.let { field(RANK_DESCRIPTOR, it) }
            input.resourceGroupName?.let { field(RESOURCEGROUPNAME_DESCRIPTOR, it) }
        }
        .endStruct()
    return serializer.toHttpBody()
}
