/*
 * Prepares the startup banner. deploy_0 reads the banner runtime config mapping under
 * quarkus.banner, wraps it in a RuntimeValue for a BannerRecorder, and stores the supplier that
 * recorder returns under "proxykey106" in the StartupContext. The banner text is a fixed string
 * literal passed to provideBannerSupplier.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.BannerRecorder;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class BannerProcessor$recordBanner921118789 implements StartupTask {
    
    @Override
    public void deploy(StartupContext startupContext) {
        // This is set before deploy_0 runs, so it names this step for the whole of that call.
        startupContext.setCurrentBuildStepName("BannerProcessor.recordBanner");
        deploy_0(startupContext, $quarkus$createArray());
    }
    
    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        // getConfigMapping belongs to SmallRyeConfig, not to the plain MicroProfile Config
        // interface, which is why the result of ConfigProvider.getConfig() is cast first. The
        // mapping comes back as an object bound to the quarkus.banner prefix.
        Object bannerConfig = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(BannerRuntimeConfig.class, "quarkus.banner");
        // The recorder receives the config only through this holder, via its constructor, not
        // through provideBannerSupplier.
        RuntimeValue bannerConfigValue = new RuntimeValue(bannerConfig);
        // The literal is a block of lines joined by escaped \n. The lines are padded with spaces
        // so the picture keeps its shape in a monospaced console, and a blank line and a closing
        // credit line end it. When editing, keep the padding and every escaped newline intact, or
        // the rows will shift against each other. Whether and when the text is printed depends on
        // the recorder and the config it holds; this task only stores the supplier.
        startupContext.putValue("proxykey106", new BannerRecorder(bannerConfigValue).provideBannerSupplier("                                                                                                              \n @@                                                                                                           \n   @@                                                                                                         \n    @@@@                                                                                                      \n      @@@@@                     @@             @@@     @@@@@@@@     @@@      @@@@@@@@  @@@    @@@  @@@@@@@@   \n       @@@@@@@@              @@@@             @@@@@    @@@   @@@   @@@@@    @@@@  @@@@ @@@    @@@  @@@        \n         @@@@@@@@          @@@@@             @@@ @@@   @@@   @@@  @@@ @@@  @@@@        @@@@@@@@@@  @@@@@@@    \n          @@@@@@@@@    @@@@@@@              @@@  @@@   @@@@@@@@  @@@  @@@  @@@@        @@@@@@@@@@  @@@@@@@    \n            @@@@@@@@@@@@@@@@@              @@@@@@@@@@  @@@      @@@@@@@@@@  @@@@  @@@@ @@@    @@@  @@@        \n             @@@@@@@@@@@@@@               @@@     @@@@ @@@     @@@     @@@@  @@@@@@@   @@@    @@@  @@@@@@@@   \n               @@@@@@@@@@@                                                                                    \n               @@@@@@@@@@@@               @@@@@@@     @@@@@@@   @@@          @@@     @@@@@@@   @@@   @@@@@@   \n              @@@@@@@@@@@@@@@             @@@@@@@@@  @@@@@@@@@  @@@         @@@@@    @@@@@@@@  @@@  @@@  @@@  \n            @@@@@@@@@@@@@@@@@@@           @@@   @@@ @@@    @@@  @@@        @@@ @@@   @@@  @@@  @@@   @@@@     \n          @@@@@@@@       @@@@@@@@         @@@@@@@@  @@@    @@@  @@@       @@@  @@@   @@@@@@@   @@@     @@@@   \n         @@@@@@              @@@@@@       @@@       @@@@@@@@@   @@@      @@@@@@@@@@  @@@ @@@   @@@ @@@  @@@   \n       @@@@@                   @@@@@@     @@@        @@@@@@@    @@@@@@@ @@@    @@@@  @@@  @@@  @@@  @@@@@@    \n      @@@                         @@@@                                                                        \n                                    @@@@                                                                      \n                                      @@@                                                                     \n                                         @@                                                                   \n\n                                                                                     Powered by Quarkus 3.21.4\n"));
    }
    
    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
