/*
 * Declares a lookup from a Java model type parameter to its descriptor. It also nests a stateless
 * implementation that answers null for every input; that implementation is shared through its
 * single INSTANCE because its constructor is private.
 */
package app.resolve;

import descriptors.TypeParameterDescriptor;
import javamodel.JavaTypeParameter;

public interface TypeParameterResolver {
   TypeParameterDescriptor resolveTypeParameter(JavaTypeParameter javaTypeParameter);

   // Resolver that never finds a descriptor for a type parameter.
   public static final class NoTypeParameterResolver implements TypeParameterResolver {
      public static final NoTypeParameterResolver INSTANCE = new NoTypeParameterResolver();

      private NoTypeParameterResolver() {
      }

      @Override
      public TypeParameterDescriptor resolveTypeParameter(JavaTypeParameter javaTypeParameter) {
         return null;
      }
   }
}
