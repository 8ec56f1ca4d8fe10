// Stand-in for PermissionsDispatcher's runtime (not served by a registry): only the members this app calls.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class whose permission checks go through a *PermissionsDispatcher class (checked in
 * by hand here, no annotation processor).
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
