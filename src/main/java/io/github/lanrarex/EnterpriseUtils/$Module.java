package io.github.lanrarex.EnterpriseUtils;

import java.util.Arrays;
import java.util.List;

import software.amazon.jsii.JsiiModule;

/**
 * The jsii module @lanrarex/enterprise-utils. The kernel loads it, after the modules it depends on,
 * from the tarball that the build packs beside this class.
 */
public final class $Module extends JsiiModule {
    public $Module() {
        super("@lanrarex/enterprise-utils", "0.1.0", $Module.class, "lanrarex-enterprise-utils-0.1.0.tgz");
    }

    @Override
    protected List<Class<? extends JsiiModule>> getDependencies() {
        return Arrays.asList(software.amazon.awscdk.$Module.class, software.constructs.$Module.class);
    }

    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        switch (fqn) {
            case "@lanrarex/enterprise-utils.PythonLambdaWithPrivatePypi": return PythonLambdaWithPrivatePypi.class;
            case "@lanrarex/enterprise-utils.PythonLambdaWithPrivatePypiProps": return PythonLambdaWithPrivatePypiProps.class;
            default: throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        }
    }
}
