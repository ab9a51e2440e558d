/*
 * Builds a custom NeoForge mod-list display entry for a mod container, but only when the client
 * mod-list extension type is present at runtime. At runtime it generates a hidden final subclass
 * of the default display info class. That subclass's credits, displayName and description methods
 * each load a method handle from the class data and invoke the matching static method here.
 * tryApplyDisplayInfo is the entry point: it checks for the extension type, builds the instance
 * and registers it, logging and keeping the default when construction fails.
 */
package cytarex.mcmod.epx.v4.neo;

import java.lang.classfile.ClassFile;
import java.lang.classfile.attribute.SourceFileAttribute;
import java.lang.constant.ClassDesc;
import java.lang.constant.ConstantDescs;
import java.lang.constant.DynamicConstantDesc;
import java.lang.constant.MethodTypeDesc;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.AccessFlag;
import java.net.URI;
import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.neoforged.fml.IExtensionPoint;
import net.neoforged.fml.ModContainer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import cytarex.mcmod.epx.v4.impl.PoemCreditsImpl;

final class DisplayInfoFactory {
    public static Component credits() {
        // The heading is translatable text that opens a web page when clicked; the poem lines
        // follow it as children.
        var poemCredits = Component.translatable("epx.moddisplayinfo.poem_translation_credits")
            .withStyle(s -> s.withClickEvent(new ClickEvent.OpenUrl(URI.create("https://epx-packs.example/v2/translation_copyright.html"))));

        // The child is appended before it is filled; this works because the same mutable component
        // is referenced, so the lines added afterwards still render after the heading.
        var subComponent = Component.empty().setStyle(Style.EMPTY);
        poemCredits.append(subComponent);
        PoemCreditsImpl.getLinesAsComponent().forEach(subComponent::append);

        return poemCredits;
    }

    public static Component displayName() {
        return Component.translatable("modmenu.nameTranslation.end-poem-extension");
    }

    public static Component description() {
        return Component.translatable("modmenu.descriptionTranslation.end-poem-extension");
    }

    static void tryApplyDisplayInfo(ModContainer container) {
        // When the extension type is absent, nothing is registered and no log line is written.
        modDisplayInfo().ifPresent(c -> {
            IExtensionPoint displayInfo;
            try {
                // Any Throwable, including errors from class generation or definition, only
                // triggers a warning, and registration is skipped.
                displayInfo = constructDisplayInfo(container);
            } catch (Throwable t) {
                LOGGER.warn("Cannot construct custom display info for {}, fallback to default", container.getModId(), t);
                return;
            }
            container.registerExtensionPoint(c, displayInfo);
            LOGGER.info("Registered custom display info for {}", container.getModId());
        });
    }

    /**
     * Returns empty when the class cannot be found. An IllegalAccessException is rethrown
     * unchecked; because this call sits outside the try in tryApplyDisplayInfo, it reaches that
     * method's caller.
     */
    private static Optional<Class<? extends IExtensionPoint>> modDisplayInfo() {
        try {
            Class<?> c = MethodHandles.lookup().findClass("net.neoforged.neoforge.client.gui.modlist.ModDisplayInfo");
            return Optional.of(c.asSubclass(IExtensionPoint.class));
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            return Optional.empty();
        }
    }

    private static IExtensionPoint constructDisplayInfo(ModContainer modContainer) throws Throwable {
        MethodHandles.Lookup lookup = MethodHandles.lookup();
        Class<? extends IExtensionPoint> superclass = lookup.findClass("net.neoforged.neoforge.client.gui.modlist.DefaultModDisplayInfo")
            .asSubclass(IExtensionPoint.class);
        // Position i in classData must hold the handle for methodNames[i], because each generated
        // method reads its handle by that same index.
        List<String> methodNames = List.of("credits", "displayName", "description");
        Object[] classData = new Object[methodNames.size()];
        for (int i = methodNames.size() - 1; i >= 0; i--) {
            // Each target must be static, take no arguments and return Component exactly, or
            // findStatic fails.
            classData[i] = lookup.findStatic(DisplayInfoFactory.class, methodNames.get(i), MethodType.methodType(Component.class));
        }
        final ClassDesc thisDesc = ClassDesc.of(DisplayInfoFactory.class.getPackageName(), "DisplayInfoImpl");
        final ClassDesc superDesc = ClassDesc.ofDescriptor(superclass.descriptorString());
        final ClassDesc CD_ModContainer = ClassDesc.ofDescriptor(ModContainer.class.descriptorString());
        final ClassDesc CD_Component = ClassDesc.ofDescriptor(Component.class.descriptorString());
        // Generated subclass delegates each overridden method to the static method handle stored in the class data
        byte[] bytecode = ClassFile.of().build(
            thisDesc,
            cb -> {
                // The class is final and synthetic, and its class file version requires a runtime
                // that accepts Java 25 class files.
                cb
                    .withFlags(AccessFlag.SUPER, AccessFlag.SYNTHETIC, AccessFlag.FINAL)
                    .withSuperclass(superDesc)
                    .withVersion(ClassFile.JAVA_25_VERSION, 0)

                    .withMethodBody(
                        "<init>",
                        MethodTypeDesc.of(ConstantDescs.CD_void, CD_ModContainer),
                        0,
                        cob -> cob
                            .lineNumber(100)
                            .aload(0)
                            .aload(1)
                            .invokespecial(superDesc, "<init>", MethodTypeDesc.of(ConstantDescs.CD_void, CD_ModContainer))
                            .return_()
                    );

                // Each method is emitted in the same way; only the name and the class data index
                // differ.
                for (int i = methodNames.size() - 1; i >= 0; i--) {
                    final int baseLineNumber = i * 10;
                    final int methodIndex = i;
                    // The ldc resolves classDataAt once per method, and invokeExact must match the
                    // ()Component type of the stored handle exactly.
                    cb.withMethodBody(
                        methodNames.get(i),
                        MethodTypeDesc.of(CD_Component),
                        ClassFile.ACC_PUBLIC,
                        cob -> cob
                            .lineNumber(baseLineNumber + 1)
                            .ldc(
                                DynamicConstantDesc.ofNamed(
                                    ConstantDescs.ofConstantBootstrap(
                                        ConstantDescs.CD_MethodHandles,
                                        "classDataAt",
                                        ConstantDescs.CD_Object, // return type expected to be Object type ( will be casted )
                                        ConstantDescs.CD_int // Object classDataAt(lookup, name, type, int index)
                                    ),
                                    "_", // name unused, index is the static argument
                                    ConstantDescs.CD_MethodHandle,
                                    methodIndex
                                )
                            )
                            .lineNumber(baseLineNumber + 2)
                            .invokevirtual(ConstantDescs.CD_MethodHandle, "invokeExact", MethodTypeDesc.of(CD_Component))
                            .areturn()
                    );
                }
                // Stack traces through the generated methods name this source file.
                cb.with(SourceFileAttribute.of("<generated>"));

                // The override appends "/custom" to the superclass result, so a string "X" becomes
                // "X/custom".
                cb.withMethodBody(
                    "toString",
                    MethodTypeDesc.of(ConstantDescs.CD_String),
                    ClassFile.ACC_PUBLIC,
                    cob -> cob
                        .lineNumber(110)
                        .aload(0)
                        .invokespecial(superDesc, "toString", MethodTypeDesc.of(ConstantDescs.CD_String))
                        .lineNumber(111)
                        .ldc("/custom")
                        .invokevirtual(ConstantDescs.CD_String, "concat", MethodTypeDesc.of(ConstantDescs.CD_String, ConstantDescs.CD_String))
                        .areturn()
                );
            }
        );

        // Passing true initializes the class immediately. STRONG ties the hidden class to its
        // defining loader, and the class data list is what classDataAt indexes.
        MethodHandles.Lookup subclassLookup = lookup.defineHiddenClassWithClassData(bytecode, List.of(classData), true, MethodHandles.Lookup.ClassOption.STRONG);
        // The hidden class's own lookup is used to find its constructor. invoke, not invokeExact,
        // adapts the return to Object so that the cast applies.
        return (IExtensionPoint) subclassLookup
            .findConstructor(subclassLookup.lookupClass(), MethodType.methodType(void.class, ModContainer.class))
            .invoke(modContainer);
    }

    /**
     * Records warnings about construction failures and info when a registration succeeds.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(DisplayInfoFactory.class);

    /**
     * A private constructor keeps this holder of static methods from being instantiated.
     */
    private DisplayInfoFactory() { }
}
