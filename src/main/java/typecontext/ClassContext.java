package typecontext;

import descriptors.ClassDescriptor;

import util.Checks;

import types.TypeRef;

public final class ClassContext extends ContextBase {
    private final ClassDescriptor classDescriptor;

    public ClassContext(ClassDescriptor classDescriptor, TypeRef receiverType, ReceiverContext parent) {
        Checks.checkParameter(classDescriptor, "classDescriptor");
        Checks.checkParameter(receiverType, "receiverType");
        super(receiverType, parent);
        this.classDescriptor = classDescriptor;
    }

    @Override
    public String toString() {
        return "" + this.getReceiverType() + ": Ctx { " + this.classDescriptor + " }";
    }
}
