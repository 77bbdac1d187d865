/*
 * Encodes an UpdateLogPatternRequest as a CBOR map for the request body, writing only the
 * properties that are set.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.UpdateLogPatternRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the body anew on every call, with a fresh CborSerializer and fresh descriptors, and does
 * not read context; serializeStruct has to finish writing before toHttpBody takes the encoded
 * bytes.
 */
internal fun serializeUpdateLogPatternOperationBody(context: ExecutionContext, input: UpdateLogPatternRequest): HttpBody {
    val serializer = CborSerializer()
    // Each CborSerialName gives the key written into the CBOR map; Rank alone is declared
    // SerialKind.Integer, and the other four are strings.
    val PATTERN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Pattern"))
    val PATTERNNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("PatternName"))
    val PATTERNSETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("PatternSetName"))
    val RANK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("Rank"))
    val RESOURCEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ResourceGroupName"))
    // The object descriptor lists the same five field descriptors that the serializeStruct block
    // writes with.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("UpdateLogPatternRequest"))
        field(PATTERN_DESCRIPTOR)
        field(PATTERNNAME_DESCRIPTOR)
        field(PATTERNSETNAME_DESCRIPTOR)
        field(RANK_DESCRIPTOR)
        field(RESOURCEGROUPNAME_DESCRIPTOR)
    }
    // A property goes in only when it is non-null, so a request that sets just resourceGroupName
    // and rank yields a map of two entries, and one with nothing set yields an empty map.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.pattern?.let { field(PATTERN_DESCRIPTOR, it) }
        input.patternName?.let { field(PATTERNNAME_DESCRIPTOR, it) }
        input.patternSetName?.let { field(PATTERNSETNAME_DESCRIPTOR, it) }
        input.rank?.let { field(RANK_DESCRIPTOR, it) }
        input.resourceGroupName?.let { field(RESOURCEGROUPNAME_DESCRIPTOR, it) }
    }
    return serializer.toHttpBody()
}
