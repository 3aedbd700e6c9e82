// Stands in for an ADB client on the child phone's wireless debugging, which the app has none of: the
// pairing with the code the phone shows, and the shell commands sent to the phone. No ADB protocol: it
// pairs when the address, port and six-digit code are well formed, records each command and answers as
// a connected phone does ("Success: …" to dpm set-device-owner, nothing to the other commands), unless
// answers holds another answer for the command.
package com.melromex.phonemanager.parent.adb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdbConnection {
    /** The shell commands sent, in order. */
    public final List<String> commands = new ArrayList<>();
    /** The phone's answer to a command, where it is not the usual one. */
    public final Map<String, String> answers = new HashMap<>();

    public boolean pair(String ip, String port, String pairCode) {
        return ip.matches("(\\d{1,3}\\.){3}\\d{1,3}") && port.matches("\\d{1,5}") && pairCode.matches("\\d{6}");
    }

    public String shell(String command) {
        commands.add(command);
        String component = command.substring(command.lastIndexOf(' ') + 1);
        return answers.getOrDefault(command, command.startsWith("dpm set-device-owner ")
                ? "Success: Device owner set to package ComponentInfo{" + component + "}\nActive admin set to component {" + component + "}"
                : "");
    }
}
