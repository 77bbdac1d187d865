/*
 * Encodes a DescribeLogPatternRequest as a CBOR map of its four string members, and
 * DescribeLogPatternOperationSerializer wraps the returned bytes as the HTTP body.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.DescribeLogPatternRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Builds the CBOR request body. Each wire name must match the service's member name exactly,
 * including case.
 */
internal fun serializeDescribeLogPatternOperationBody(context: ExecutionContext, input: DescribeLogPatternRequest): ByteArray {
    val serializer = CborSerializer()
    val ACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AccountId"))
    val PATTERNNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PatternName"))
    val PATTERNSETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PatternSetName"))
    val RESOURCEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceGroupName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCOUNTID_DESCRIPTOR)
        field(PATTERNNAME_DESCRIPTOR)
        field(PATTERNSETNAME_DESCRIPTOR)
        field(RESOURCEGROUPNAME_DESCRIPTOR)
    }
    // beginStruct opens the map and endStruct closes it, and toByteArray runs only after endStruct
    // so the bytes hold the complete map.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // Null members are left out of the map rather than written as null.
        input.accountId?.let { field(ACCOUNTID_DESCRIPTOR, it) }
        // For a request with only accountId and patternName set, the encoded map holds exactly
        // those two entries, in the order the fields are written here.
        input.patternName?.let { field(PATTERNNAME_DESCRIPTOR, it) }
        input.patternSetName?.let { field(PATTERNSETNAME_DESCRIPTOR, it) }
        input.resourceGroupName?.let { field(RESOURCEGROUPNAME_DESCRIPTOR, it) }
    }.endStruct()
    return serializer.toByteArray()
}
