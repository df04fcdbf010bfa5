import { execSync } from 'child_process';
import { aws_lambda as lambda } from 'aws-cdk-lib';
import { Construct } from 'constructs';

/** Settings of a Python Lambda whose dependencies come from a private PyPI index. */
export interface PythonLambdaWithPrivatePypiProps {
  /** Folder holding the function's code and its requirements.txt. */
  readonly codePath: string;
  /** URL of the private index, passed to pip as --index-url. */
  readonly indexUrl: string;
  /** Host that pip trusts without HTTPS, passed as --trusted-host. */
  readonly trustedHost: string;
  /** @default 'index.handler' */
  readonly handler?: string;
}

/** A Python 3.12 Lambda whose requirements are installed from a private PyPI index at synth time. */
export class PythonLambdaWithPrivatePypi extends Construct {
  public readonly codePath: string;
  public readonly indexUrl: string;
  public readonly trustedHost: string;
  public readonly handler?: string;

  constructor(scope: Construct, id: string, props: PythonLambdaWithPrivatePypiProps) {
    super(scope, id);
    this.codePath = props.codePath;
    this.indexUrl = props.indexUrl;
    this.trustedHost = props.trustedHost;
    this.handler = props.handler;

    const install = (output: string) => `pip install -r requirements.txt --index-url ${props.indexUrl}`
      + ` --trusted-host ${props.trustedHost} -t "${output}" && cp -a . "${output}"`;
    const runtime = lambda.Runtime.PYTHON_3_12;
    new lambda.Function(this, 'Function', {
      runtime,
      handler: props.handler ?? 'index.handler',
      code: lambda.Code.fromAsset(props.codePath, {
        bundling: {
          image: runtime.bundlingImage,
          command: ['bash', '-c', install('/asset-output')],
          // No Docker engine is needed: the same line runs on this machine, and a failing pip fails the synth.
          local: {
            tryBundle(outputDir: string) {
              execSync(install(outputDir), { cwd: props.codePath });
              return true;
            },
          },
        },
      }),
    });
  }
}
