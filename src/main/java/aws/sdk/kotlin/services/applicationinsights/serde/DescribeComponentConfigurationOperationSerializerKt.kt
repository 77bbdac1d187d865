/*
 * Encodes a DescribeComponentConfigurationRequest as a CBOR map and wraps it as an HTTP body.
 * Three string field descriptors are built on each call and grouped into one object descriptor.
 * serializeStruct then writes only the properties that are set, and the serializer's buffered
 * bytes become the returned body.
 */
@file:JvmName("DescribeComponentConfigurationOperationSerializerKt")

package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

@Suppress("NAME_SHADOWING", "UNUSED_PARAMETER", "UNUSED_VARIABLE", "UNUSED_VALUE")
internal fun serializeDescribeComponentConfigurationOperationBody(context: ExecutionContext, input: DescribeComponentConfigurationRequest): HttpBody {
    val serializer = CborSerializer()

    run {
        val accountIdDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("AccountId"))
        val componentNameDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("ComponentName"))
        val resourceGroupNameDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("ResourceGroupName"))
        val describeComponentConfigurationRequestDocumentDescriptor = SdkObjectDescriptor.build {
            trait(CborSerialName("DescribeComponentConfigurationRequest"))
            field(accountIdDescriptor)
            field(componentNameDescriptor)
            field(resourceGroupNameDescriptor)
        }
        // Null properties are omitted rather than written as null. For example, with only
        // componentName and resourceGroupName set, the map has two keys and no AccountId entry.
        serializer.serializeStruct(describeComponentConfigurationRequestDocumentDescriptor) {
            input.accountId?.let { field(accountIdDescriptor, it) }
            input.componentName?.let { field(componentNameDescriptor, it) }
            input.resourceGroupName?.let { field(resourceGroupNameDescriptor, it) }
        }
    }

    // Called after the struct block has closed, so the body holds the finished map.
    return serializer.toHttpBody()
}
