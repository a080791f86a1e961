// Stand-in of the host.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    /** The packets this player's client received and handled. */
    public final List<Object> received = new ArrayList<>();
    private GameType gameMode = GameType.SURVIVAL;

    /**
     * The game's constructor also takes the server and a profile.
     */
    public ServerPlayer(ServerLevel level) { super(level); }

    public void setGameMode(GameType gameMode) { this.gameMode = gameMode; }

    @Override
    public boolean m_7500_() { return gameMode == GameType.CREATIVE; }

    @Override
    public boolean m_5833_() { return gameMode == GameType.SPECTATOR; }
}
