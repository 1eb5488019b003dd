/*
 * Each call to a creates a new ic.a_2 and appends it to the given registry's b collection.
 */
package extensions;

public final class ExtensionRegistrar implements pc.b_2.b_3, gc.a_2 {
    @Override
    public final void a(pc.b_2.a_2 registry) {
        ic.a_2 extension = new ic.a_2();
        registry.b.add(extension);
    }
}
