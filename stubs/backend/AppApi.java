/*
 * Part of the stand-in for the app's backend server (for tests and the start command): the app's
 * latest version (settable through BackendServer.setAppLatestVersion) and the plain web pages the
 * app opens by relative URL, user/{en|zh}/#/user-service-agreement, #/privacy-policy and #/help.
 * The part after "#" never reaches a server, so each language is one page holding the three
 * sections; a line of script shows the one the fragment names.
 */
package backend;

final class AppApi {
    private AppApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "obbetia-client/app/ota/currentVersion", AppApi::latestVersion);
        s.route("GET", "user/{lang}", AppApi::userPages);
    }

    /** Query type=1, phoneType=2; data AppLatestVersionBean. */
    static Reply latestVersion(Store st, Request r) {
        return Reply.ok(Reply.obj(
                "isNewVersion", st.appIsNewVersion,
                "remark", st.appVersionRemark,
                "versionNumber", st.appVersionNumber,
                "whetherToForceUpgrade", st.appForceUpgrade));
    }

    static Reply userPages(Store st, Request r) {
        String lang = r.pathVar("lang");
        if (!lang.equals("en") && !lang.equals("zh")) {
            throw new ApiError(404, "No such page");
        }
        return Reply.html("<!DOCTYPE html>\n"
                + "<html lang=\"" + lang + "\">\n"
                + "<head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>Obbetia</title></head>\n"
                + "<body>\n"
                + "<section id=\"user-service-agreement\"><h1>User Service Agreement</h1>"
                + "<p>By using this app you agree to use it only to monitor and configure your own"
                + " energy systems.</p></section>\n"
                + "<section id=\"privacy-policy\"><h1>Privacy Policy</h1>"
                + "<p>The app stores your account, phone number and plant data to provide its"
                + " service.</p></section>\n"
                + "<section id=\"help\"><h1>Help</h1>"
                + "<p>Create a plant, bind an inverter by scanning its serial number, then configure"
                + " its network.</p></section>\n"
                + "<script>var s=location.hash.replace('#/','');if(document.getElementById(s)){"
                + "for(var e of document.querySelectorAll('section'))e.hidden=e.id!==s;}</script>\n"
                + "</body>\n</html>\n");
    }
}
