/*
 * Resolves a Java model class to its descriptor by handing it to a ClassResolver injected through
 * setResolver. That resolver must be set before findClassDescriptor runs, since the call goes
 * straight through it.
 */
package app.resolve;

import descriptors.ClassDescriptor;
import javamodel.JavaClass;
import resolution.ClassResolver;

public final class ClassResolverImpl implements JavaClassResolver {
   public ClassResolver resolver;

   public ClassResolver getResolver() {
      return this.resolver;
   }

   public void setResolver(ClassResolver resolver) {
      this.resolver = resolver;
   }

   @Override
   public ClassDescriptor findClassDescriptor(JavaClass javaClass) {
      return this.getResolver().resolveClass(javaClass);
   }
}
