package ru.drametra.app.data.repository
