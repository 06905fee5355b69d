/*
 * A receiver context that also exposes a class descriptor.
 */
package typecontext;

import descriptors.ClassDescriptor;

public interface ClassDescriptorHolder extends ReceiverContext {
    ClassDescriptor getClassDescriptor();
}
