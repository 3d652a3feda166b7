package com.evbetia.auth.domain.service;

import com.evbetia.auth.domain.exception.InvalidCredentialsException;
import com.evbetia.auth.domain.exception.UserAlreadyExistsException;
import com.evbetia.auth.domain.repository.InMemoryUserRepository;
import com.evbetia.auth.domain.security.BCryptPasswordEncoder;
import com.evbetia.auth.domain.security.UuidTokenService;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AuthManagerImplTest {
    private final InMemoryUserRepository repo = new InMemoryUserRepository();
    private final AuthManager auth =
            new AuthManagerImpl(repo, new BCryptPasswordEncoder(), new UuidTokenService());

    @Test
    void registerStoresOnlyAHashAndRefusesATakenName() throws Exception {
        auth.register("alice", "s3cret");
        assertNotEquals("s3cret", repo.findByUsername("alice").orElseThrow().getPasswordHash());
        assertThrows(UserAlreadyExistsException.class, () -> auth.register("alice", "other"));
    }

    @Test
    void loginGivesATokenOnlyForTheRightPassword() throws Exception {
        auth.register("alice", "s3cret");
        assertTrue(auth.authenticate(auth.login("alice", "s3cret")).isPresent());
        String wrongPassword = assertThrows(InvalidCredentialsException.class,
                () -> auth.login("alice", "wrong")).getMessage();
        String unknownName = assertThrows(InvalidCredentialsException.class,
                () -> auth.login("bob", "s3cret")).getMessage();
        assertEquals(wrongPassword, unknownName);
        assertThrows(InvalidCredentialsException.class, () -> auth.login(null, "x"));
    }

    @Test
    void authenticateGivesBackTheUserOfAnIssuedTokenOnly() throws Exception {
        auth.register("alice", "s3cret");
        String token = auth.login("alice", "s3cret");
        assertEquals("alice", auth.authenticate(token).orElseThrow().getUsername());
        assertTrue(auth.authenticate("never-issued").isEmpty());
        assertTrue(auth.authenticate(null).isEmpty());
    }
}
