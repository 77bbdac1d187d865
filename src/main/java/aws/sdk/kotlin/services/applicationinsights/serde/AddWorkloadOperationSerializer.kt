/*
 * Encodes an AddWorkloadRequest as a CBOR struct and returns the bytes as an HTTP body. Field
 * descriptors are built on every call and registered on one object descriptor. The same
 * descriptors then mark each value written inside serializeStruct, so the field names in the
 * output come from their CborSerialName traits.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.AddWorkloadRequest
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
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct

private fun serializeAddWorkloadOperationBody(context: ExecutionContext, input: AddWorkloadRequest): HttpBody {
    val serializer = CborSerializer()
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ComponentName"))
    val RESOURCEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ResourceGroupName"))
    val WORKLOADCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("WorkloadConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("AddWorkloadRequest"))
        field(COMPONENTNAME_DESCRIPTOR)
        field(RESOURCEGROUPNAME_DESCRIPTOR)
        field(WORKLOADCONFIGURATION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null member writes nothing. Only the fields that are set appear in the output, and a
        // request with every member null encodes as an empty struct.
        input.componentName?.let { field(COMPONENTNAME_DESCRIPTOR, it) }
        input.resourceGroupName?.let { field(RESOURCEGROUPNAME_DESCRIPTOR, it) }
        // The nested configuration is written through the supplied
        // serializeWorkloadConfigurationDocument function, which receives the value under this
        // field's descriptor.
        input.workloadConfiguration?.let { field(WORKLOADCONFIGURATION_DESCRIPTOR, it, ::serializeWorkloadConfigurationDocument) }
    }
    // This runs after serializeStruct has closed the struct, so the body holds the complete
    // encoded map.
    return serializer.toHttpBody()
}

internal class AddWorkloadOperationSerializer : HttpSerializer.NonStreaming<AddWorkloadRequest> {
    override fun serialize(context: ExecutionContext, input: AddWorkloadRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/service/EC2WindowsBarleyService/operation/AddWorkload"
        }
        builder.body = serializeAddWorkloadOperationBody(context, input)
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
