package io.github.lanrarex.EnterpriseUtils;

import software.amazon.awscdk.App;
import software.amazon.awscdk.Stack;

/**
 * The README's example, a Java CDK app: ExampleApp CODE_PATH INDEX_URL TRUSTED_HOST
 * defines the construct, prints its settings and synthesizes it into cdk.out.
 */
public final class ExampleApp {
    public static void main(final String[] args) {
        final App app = App.Builder.create().outdir("cdk.out").build();
        final PythonLambdaWithPrivatePypi function = PythonLambdaWithPrivatePypi.Builder.create(new Stack(app, "ExampleStack"), "Function")
                .codePath(args[0])
                .indexUrl(args[1])
                .trustedHost(args[2])
                .build();
        System.out.println("codePath: " + function.getCodePath());
        System.out.println("indexUrl: " + function.getIndexUrl());
        System.out.println("trustedHost: " + function.getTrustedHost());
        System.out.println("handler: " + function.getHandler());
        System.out.println("synthesized into " + app.synth().getDirectory());
    }
}
