/*
 * Encodes an UpdateApplicationRequest as a CBOR map for an HTTP request body. Each field
 * descriptor pairs a serial kind with the CBOR key written for it, and the object descriptor
 * groups them under the request's struct name. The struct is then written by emitting only the
 * input properties that are non-null, and the serializer's accumulated bytes become the returned
 * body.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.UpdateApplicationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateApplicationOperationBody(context: ExecutionContext, input: UpdateApplicationRequest): HttpBody {
    val serializer = CborSerializer()
    // These descriptors are rebuilt on every call, and a key's spelling here is exactly what
    // appears in the encoded map, so renaming one changes the wire format.
    val ATTACHMISSINGPERMISSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("AttachMissingPermission"))
    val AUTOCONFIGENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("AutoConfigEnabled"))
    val CWEMONITORENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("CWEMonitorEnabled"))
    val OPSCENTERENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("OpsCenterEnabled"))
    val OPSITEMSNSTOPICARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("OpsItemSNSTopicArn"))
    val REMOVESNSTOPIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("RemoveSNSTopic"))
    val RESOURCEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ResourceGroupName"))
    val SNSNOTIFICATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("SNSNotificationArn"))
    // The object descriptor must list every field descriptor used below; the trait gives the
    // struct its serial name.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("UpdateApplicationRequest"))
        field(ATTACHMISSINGPERMISSION_DESCRIPTOR)
        field(AUTOCONFIGENABLED_DESCRIPTOR)
        field(CWEMONITORENABLED_DESCRIPTOR)
        field(OPSCENTERENABLED_DESCRIPTOR)
        field(OPSITEMSNSTOPICARN_DESCRIPTOR)
        field(REMOVESNSTOPIC_DESCRIPTOR)
        field(RESOURCEGROUPNAME_DESCRIPTOR)
        field(SNSNOTIFICATIONARN_DESCRIPTOR)
    }

    // serializeStruct opens a CBOR map, runs the block to write entries, then closes the map.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is skipped rather than written as null, so an input with only
        // resourceGroupName set encodes as a one-entry map.
        input.attachMissingPermission?.let { field(ATTACHMISSINGPERMISSION_DESCRIPTOR, it) }
        input.autoConfigEnabled?.let { field(AUTOCONFIGENABLED_DESCRIPTOR, it) }
        input.cweMonitorEnabled?.let { field(CWEMONITORENABLED_DESCRIPTOR, it) }
        input.opsCenterEnabled?.let { field(OPSCENTERENABLED_DESCRIPTOR, it) }
        input.opsItemSnsTopicArn?.let { field(OPSITEMSNSTOPICARN_DESCRIPTOR, it) }
        input.removeSnsTopic?.let { field(REMOVESNSTOPIC_DESCRIPTOR, it) }
        input.resourceGroupName?.let { field(RESOURCEGROUPNAME_DESCRIPTOR, it) }
        input.snsNotificationArn?.let { field(SNSNOTIFICATIONARN_DESCRIPTOR, it) }
    }
    // This must run after serializeStruct returns, because the map is complete only once the block
    // has closed it.
    return serializer.toHttpBody()
}

internal class UpdateApplicationOperationSerializer : HttpSerializer.NonStreaming<UpdateApplicationRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateApplicationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/service/EC2WindowsBarleyService/operation/UpdateApplication"
        }
        builder.body = serializeUpdateApplicationOperationBody(context, input)
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
