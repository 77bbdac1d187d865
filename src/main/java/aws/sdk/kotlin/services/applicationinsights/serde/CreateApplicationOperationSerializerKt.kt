/*
 * Encodes a CreateApplicationRequest as a CBOR map for the request body, writing only the
 * properties that are set.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.CreateApplicationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the field descriptors again on each call, then writes the struct and returns the finished
 * body.
 */
internal fun serializeCreateApplicationOperationBody(context: ExecutionContext, input: CreateApplicationRequest): HttpBody {
    // A new serializer per call, so no bytes carry over from an earlier request.
    val serializer = CborSerializer()
    // The CBOR keys must match the wire names exactly, not the Kotlin names. For example,
    // cweMonitorEnabled is written as CWEMonitorEnabled and opsItemSnsTopicArn as
    // OpsItemSNSTopicArn.
    val ATTACHMISSINGPERMISSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("AttachMissingPermission"))
    val AUTOCONFIGENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("AutoConfigEnabled"))
    val CWEMONITORENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("CWEMonitorEnabled"))
    val OPSCENTERENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("OpsCenterEnabled"))
    val OPSITEMSNSTOPICARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("OpsItemSNSTopicArn"))
    val RESOURCEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ResourceGroupName"))
    val SNSNOTIFICATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("SNSNotificationArn"))
    // Lists all seven fields and names the struct through a trait. Listing a field here does not
    // mean it is written.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("CreateApplicationRequest"))
        field(ATTACHMISSINGPERMISSION_DESCRIPTOR)
        field(AUTOCONFIGENABLED_DESCRIPTOR)
        field(CWEMONITORENABLED_DESCRIPTOR)
        field(OPSCENTERENABLED_DESCRIPTOR)
        field(OPSITEMSNSTOPICARN_DESCRIPTOR)
        field(RESOURCEGROUPNAME_DESCRIPTOR)
        field(SNSNOTIFICATIONARN_DESCRIPTOR)
    }

    // Only null is filtered, so false is still encoded. A request with just resourceGroupName set
    // becomes a one-entry map, and a request with opsCenterEnabled = false also writes that key.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.attachMissingPermission?.let { field(ATTACHMISSINGPERMISSION_DESCRIPTOR, it) }
        input.autoConfigEnabled?.let { field(AUTOCONFIGENABLED_DESCRIPTOR, it) }
        input.cweMonitorEnabled?.let { field(CWEMONITORENABLED_DESCRIPTOR, it) }
        input.opsCenterEnabled?.let { field(OPSCENTERENABLED_DESCRIPTOR, it) }
        input.opsItemSnsTopicArn?.let { field(OPSITEMSNSTOPICARN_DESCRIPTOR, it) }
        input.resourceGroupName?.let { field(RESOURCEGROUPNAME_DESCRIPTOR, it) }
        input.snsNotificationArn?.let { field(SNSNOTIFICATIONARN_DESCRIPTOR, it) }
    }
    // Wraps the bytes the serializer has collected once serializeStruct has returned.
    return serializer.toHttpBody()
}
