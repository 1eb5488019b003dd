/*
 * An empty public subclass of oc.f_2 that adds no members of its own.
 */
package extensions;

import oc.f_2;

public class BaseExtension extends f_2 {

}
